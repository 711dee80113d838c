/*
 * Builds Guice injectors, either from a single given module or from the modules registered under
 * one fixed extension point id.
 */
package ch.peldenia.guice;

import ch.peldenia.util.extension.point.ExtensionPointHelper;

import com.google.inject.Guice;
import com.google.inject.Injector;
import com.google.inject.Module;

import java.util.ArrayList;
import java.util.List;

/**
 * GUICE utilities
 *
 */
@SuppressWarnings("unused")
public final class GUICEFactory {
  private static final String EXT_POINT_ID = "ch.peldenia.guice.module";

  public static Injector create(Module module) {
    return Guice.createInjector(module);
  }

  public static Injector createByExtensionPoint() {
    List<Module> guiceModules = new ArrayList<>();
    // The list starts empty and is passed in, so the injector below gets whatever modules this
    // call adds to it.
    ExtensionPointHelper
        .instantiateAll(EXT_POINT_ID, guiceModules, Module.class);

    return Guice.createInjector(guiceModules);
  }

  /**
   * Private constructor keeps this static-only class from being instantiated.
   */
  private GUICEFactory() {
  }

}

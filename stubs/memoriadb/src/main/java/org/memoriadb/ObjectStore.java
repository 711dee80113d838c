// Stand-in for memoriadb's object store (the real library is served by no registry). Public, since
// the migration code calls getAllUserSpaceObjects, saveAll, beginUpdate, endUpdate and close on it by
// reflection.
package org.memoriadb;

import java.awt.Color;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ObjectStore implements IObjectStore, IDataStore, IRefactorApi {

	/** Identity of a stored object. */
	private record Ref(Object fObject) {
		@Override
		public boolean equals(final Object other) {
			return other instanceof Ref ref && ref.fObject == fObject;
		}

		@Override
		public int hashCode() {
			return System.identityHashCode(fObject);
		}
	}

	private final Map<String, Class<?>> fClasses = new HashMap<String, Class<?>>();

	private final CreateConfig fConfig;

	private final File fFile;

	private final Set<Ref> fObjects = new LinkedHashSet<Ref>();

	private int fUpdates;

	ObjectStore(final CreateConfig config, final File file) throws IOException {
		fConfig = config;
		fFile = file;
		if (!file.exists()) {
			GraphFile.write(file, getAllUserSpaceObjects());
		}
		for (final Object object : GraphFile.read(file, this)) {
			fObjects.add(new Ref(object));
		}
	}

	@Override
	public void beginUpdate() {
		fUpdates++;
	}

	/**
	 * Every change is already in the file once no update is open; nothing is held open.
	 */
	@Override
	public void close() {
	}

	@Override
	public void delete(final Object object) {
		fObjects.remove(new Ref(object));
		changed();
	}

	@Override
	public void deleteAll(final Object object) {
		visit(object, new IdentityHashMap<Object, Object>(), false);
		changed();
	}

	@Override
	public void endUpdate() {
		fUpdates--;
		changed();
	}

	public List<Object> getAllUserSpaceObjects() {
		return query(Object.class);
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	public Object getEnum(final String className, final String constant) {
		try {
			return Enum.valueOf((Class) load(className), constant);
		} catch (final ClassNotFoundException e) {
			throw new IllegalArgumentException(e);
		}
	}

	@Override
	public IRefactorApi getRefactorApi() {
		return this;
	}

	@Override
	public <T> List<T> query(final Class<T> clazz) {
		return query(clazz, null);
	}

	@SuppressWarnings("unchecked")
	@Override
	public <F, T extends F> List<T> query(final Class<T> clazz, final IFilter<F> filter) {
		final List<T> result = new ArrayList<T>();
		for (final Ref ref : fObjects) {
			if (clazz.isInstance(ref.fObject) && (filter == null || filter.accept((F) ref.fObject))) {
				result.add(clazz.cast(ref.fObject));
			}
		}
		return result;
	}

	@Override
	public void save(final Object object) {
		fObjects.add(new Ref(object));
		changed();
	}

	@Override
	public void saveAll(final Object object) {
		visit(object, new IdentityHashMap<Object, Object>(), true);
		changed();
	}

	/**
	 * Stored classes may come from other bundles: the context class loader is asked first, then the
	 * loaders of the value classes, then this class's own (an OSGi bundle needs DynamicImport-Package: *).
	 */
	Class<?> load(final String name) throws ClassNotFoundException {
		Class<?> result = fClasses.get(name);
		if (result != null) {
			return result;
		}
		final List<ClassLoader> loaders = new ArrayList<ClassLoader>();
		loaders.add(Thread.currentThread().getContextClassLoader());
		for (final Class<?> valueClass : fConfig.fValueClasses) {
			loaders.add(valueClass.getClassLoader());
		}
		loaders.add(ObjectStore.class.getClassLoader());
		for (final ClassLoader loader : loaders) {
			try {
				result = Class.forName(name, false, loader);
				fClasses.put(name, result);
				return result;
			} catch (final ClassNotFoundException e) {
				// next loader
			}
		}
		throw new ClassNotFoundException(name);
	}

	private void changed() {
		if (fUpdates == 0) {
			try {
				GraphFile.write(fFile, getAllUserSpaceObjects());
			} catch (final IOException e) {
				throw new UncheckedIOException(e);
			}
		}
	}

	/**
	 * Strings, boxes, enums, colours and value classes live inside their holders.
	 */
	private boolean isInline(final Object object) {
		return object == null || object.getClass().getName().startsWith("java.lang.") || object instanceof Enum
				|| object instanceof Color || fConfig.fValueClasses.contains(object.getClass());
	}

	/**
	 * Adds or removes the object and all it reaches; arrays are walked but not stored themselves.
	 */
	private void visit(final Object object, final Map<Object, Object> seen, final boolean add) {
		if (isInline(object) || seen.put(object, object) != null) {
			return;
		}
		if (object.getClass().isArray()) {
			for (int i = 0; i < Array.getLength(object); i++) {
				visit(Array.get(object, i), seen, add);
			}
			return;
		}
		if (add) {
			fObjects.add(new Ref(object));
		} else {
			fObjects.remove(new Ref(object));
		}
		for (final Field field : GraphFile.fields(object.getClass())) {
			visit(GraphFile.get(field, object), seen, add);
		}
	}
}

/*
 * Migrates a database file between two versions of a library that is loaded at runtime from
 * version-specific jars. First it backs up the file. It then opens the file with the old version's
 * classes and copies all user-space objects into a list. Next it deletes the file and saves every
 * object into a store opened at the same path with the new version's classes, all inside one
 * update. Each version gets its own class loader, and every library call goes through reflection,
 * because both versions use the same class names. Subclasses supply the two version strings and
 * register value classes on each config. migrate wraps any failure in a RuntimeException.
 */
package ch.peldenia.designer.design.family.migration;

import ch.peldenia.designer.core.model.project.migration.IDBMigration;
import ch.peldenia.util.EclipseUtil;
import ch.peldenia.util.io.FileIO;
import ch.peldenia.util.io.path.IPath;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.List;

public abstract class AbstractMemoriaMigration implements IDBMigration {

	private static final String MEMORIA_EXTENSION = ".mia";

	/**
	 * The order matters. The backup must exist before anything else happens. The old objects must
	 * be read, and the old store closed, before saveInNewMemoria deletes the file.
	 */
	public void migrate(String projectVersion,IPath dbPath) {
		try {
			copyDB(projectVersion, dbPath);
			ClassLoader oldClassloader = createClassloaderForOldMemoria();
			List<Object> oldObjects = getObjectsFromOldMemoria(oldClassloader, dbPath);
			oldClassloader = null;
			ClassLoader newClassLoader = createClassloaderForNewMemoria();
			saveInNewMemoria(newClassLoader, dbPath, oldObjects);
		} catch (Exception e) {
			throw new RuntimeException("error during memoria migration", e);
		}
	}

	/**
	 * Calls addValueClass(Class) on the config through reflection, so subclasses can register
	 * classes without compiling against either library version. getMethod finds only public
	 * methods and throws NoSuchMethodException if the config has no such method.
	 */
	protected final void addValueClass(Object createConfig, Class<?> valueClass)
			throws IllegalArgumentException, IllegalAccessException, InvocationTargetException,
			SecurityException, NoSuchMethodException {
		Method method = createConfig.getClass().getMethod("addValueClass", new Class[] { Class.class });
		method.invoke(createConfig, new Object[] { valueClass });
	}

	protected abstract void addValueClassesForNewConfig(Object createConfig)
			throws IllegalArgumentException, SecurityException, IllegalAccessException,
			InvocationTargetException, NoSuchMethodException;

	protected abstract void addValueClassesForOldConfig(Object createConfig)
			throws IllegalArgumentException, SecurityException, IllegalAccessException,
			InvocationTargetException, NoSuchMethodException;

	protected abstract String getNewMemoriaVersion();

	protected abstract String getOldMemoriaVersion();

	private void beginUpdate(Object objectStore) throws SecurityException, NoSuchMethodException,
			IllegalArgumentException, IllegalAccessException, InvocationTargetException {
		Method method = objectStore.getClass().getMethod("beginUpdate");
		method.invoke(objectStore);
	}

	private void closeObjectStore(Object objectStore) throws NoSuchMethodException, IllegalAccessException,
			InvocationTargetException {
		Method method = objectStore.getClass().getMethod("close");
		method.invoke(objectStore);
	}

	/**
	 * Example: if projectVersion is "1.2" and getVersion() yields "0.8", the first candidate name
	 * is db_1.2_0.8.mia next to the database. If that file exists, the method tries
	 * db_1.2_0.8_1.mia, then _2, and so on, so no earlier backup is overwritten.
	 */
	private void copyDB(String projectVersion,IPath dbPath) {
		File dbFile = dbPath.getFile();
		int counter = 0;
		String backUpFileName = getBackUpName(projectVersion);
		File backUpFile = new File(dbFile.getParent(), backUpFileName + MEMORIA_EXTENSION);
		while (backUpFile.exists()) {
			// Because counter is incremented before it is used, the first suffixed name ends in
			// _1.
			backUpFile = new File(dbFile.getParent(), backUpFileName + "_" + ++counter + MEMORIA_EXTENSION);
		}
		FileIO.binaryCopy(dbFile, backUpFile);
		// The existence check after the copy stops the migration before the original file is read
		// or deleted.
		if (!backUpFile.exists()) {
			throw new IllegalStateException("backup konnte nicht erstellt werden! Migration abgebrochen");
		}
	}

	/**
	 * getClass() gives the subclass's package. A subclass here loads, for version 0.7,
	 * ch/peldenia/designer/design/family/migration/memoria_0.7.jar from the designFamily bundle.
	 * Classes in the jar win over same-named ones on the plugin's class path.
	 */
	private ClassLoader createClassLoader(String memoriaVersion) {
		Class<?> ourClass = getClass();
		String memoriaJarName = getPackageNameAsResourceName(ourClass)+"/" + getMemoriaJarName(memoriaVersion);
		URL memoriaJarURL = EclipseUtil.getResource("ch.peldenia.designer.designFamily", memoriaJarName);
		// This loader sees only the chosen version's jar. It is combined with this class's own
		// loader so that both sets of classes can be resolved.
		URLClassLoader friend = new URLClassLoader(new URL[] { memoriaJarURL });
		CompositeClassloader classloader = new CompositeClassloader(ourClass.getClassLoader(), friend);
		return classloader;
	}

	private ClassLoader createClassloaderForNewMemoria() {
		return createClassLoader(getNewMemoriaVersion());
	}

	private ClassLoader createClassloaderForOldMemoria() {
		return createClassLoader(getOldMemoriaVersion());
	}

	/**
	 * newInstance needs an accessible no-argument constructor on the loaded CreateConfig class.
	 * The subclass then adds the value classes for the new version.
	 */
	private Object createNewCreateConfig(Class<?> createConfigCls) throws InstantiationException,
			IllegalAccessException, IllegalArgumentException, SecurityException, InvocationTargetException,
			NoSuchMethodException {
		Object config = createConfigCls.newInstance();
		addValueClassesForNewConfig(config);
		return config;
	}

	private Object createOldCreateConfig(Class<?> createConfigCls) throws IllegalArgumentException,
			IllegalAccessException, InvocationTargetException, InstantiationException, SecurityException,
			NoSuchMethodException {
		Object config = createConfigCls.newInstance();
		addValueClassesForOldConfig(config);
		return config;
	}

	private void endUpdate(Object objectStore) throws SecurityException, NoSuchMethodException,
			IllegalArgumentException, IllegalAccessException, InvocationTargetException {
		Method method = objectStore.getClass().getMethod("endUpdate");
		method.invoke(objectStore);
	}

	/**
	 * The result of getAllUserSpaceObjects is cast to Iterable without a check. A different return
	 * type would fail only in the for loop of the caller.
	 */
	@SuppressWarnings("unchecked")
	private Iterable<Object> getAllUserSpaceObjects(Object objectStore) throws NoSuchMethodException,
			IllegalAccessException, InvocationTargetException {
		Method method = objectStore.getClass().getMethod("getAllUserSpaceObjects");
		Iterable<Object> oldObjects = (Iterable<Object>) method.invoke(objectStore);
		return oldObjects;
	}

	private String getBackUpName(String projectVersion) {
		return "db_" + projectVersion + "_" + getVersion();
	}

	private String getMemoriaJarName(String memoriaVersion) {
		return "memoria_" + memoriaVersion + ".jar";
	}

	/**
	 * The objects are copied into an ArrayList so they stay available after the store is closed.
	 * The finally block closes the store even when reading fails, and the file is deleted later.
	 */
	private List<Object> getObjectsFromOldMemoria(ClassLoader classloader, IPath dbPath) throws ClassNotFoundException,
			NoSuchMethodException, IllegalAccessException, InvocationTargetException,
			IllegalArgumentException, SecurityException, InstantiationException {
		Class<?> createConfigCls = loadCreateConfigClass(classloader);
		Object createConfig = createOldCreateConfig(createConfigCls);

		Class<?> memoriaFascadeCls = loadMemoriaFascadeCls(classloader);

		Object objectStore = openObjectStore(dbPath, memoriaFascadeCls, createConfig);

		List<Object> result = new ArrayList<Object>();
		try {
			Iterable<Object> oldObjects = getAllUserSpaceObjects(objectStore);
			for (Object object : oldObjects) {
				result.add(object);
			}
		} finally {
			closeObjectStore(objectStore);
		}
		return result;
	}

	private String getPackageNameAsResourceName(Class<?> ourClass) {
		return ourClass.getPackage().getName().replace('.', '/');
	}

	private Class<?> loadCreateConfigClass(ClassLoader classloader) throws ClassNotFoundException {
		// The class is loaded by name through the given loader, so each version resolves to its
		// own CreateConfig class.
		return classloader.loadClass("org.memoriadb.CreateConfig");
	}

	private Class<?> loadMemoriaFascadeCls(ClassLoader classloader) throws ClassNotFoundException {
		return classloader.loadClass("org.memoriadb.Memoria");
	}

	private Object openObjectStore(IPath dbPath, Class<?> memoriaFascadeCls, Object createConfig) throws NoSuchMethodException,
			IllegalAccessException, InvocationTargetException {
		// open is looked up with the config's runtime class and File as exact parameter types. It
		// is invoked as a static method, which is why the receiver is null.
		Method method = memoriaFascadeCls.getMethod("open", new Class[] { createConfig.getClass(),
				File.class });
		Object objectStore = method.invoke(null, new Object[] { createConfig, dbPath.getFile() });
		return objectStore;
	}

	private void saveAll(Object objectStore, Object object) throws SecurityException,
			NoSuchMethodException, IllegalArgumentException, IllegalAccessException,
			InvocationTargetException {
		// saveAll is called with one object at a time. The method is looked up again on every
		// call.
		Method method = objectStore.getClass().getMethod("saveAll", Object.class);
		method.invoke(objectStore, object);
	}

	private void saveInNewMemoria(ClassLoader classLoader, IPath dbPath, List<Object> oldObjects) {
		try {
			// The file is deleted first so the new store is opened at the path without the old
			// content. If delete returns false, the migration stops with an IllegalStateException.
			if (!dbPath.getFile().delete()) {
				throw new IllegalStateException("DB File could not be deleted, store nod closed");
			}

			Class<?> createConfigCls = loadCreateConfigClass(classLoader);
			Object createConfig = createNewCreateConfig(createConfigCls);
			Class<?> memoriaFascadeCls = loadMemoriaFascadeCls(classLoader);
			Object objectStore = openObjectStore(dbPath, memoriaFascadeCls, createConfig);

			try {
				// In the nested finally blocks, endUpdate runs even if a save fails, and close
				// runs even if endUpdate fails.
				beginUpdate(objectStore);
				try {
					for (Object object : oldObjects) {
						saveAll(objectStore, object);
					}
				} finally {
					endUpdate(objectStore);
				}
			} finally {
				closeObjectStore(objectStore);
			}

		} catch (Exception e) {
			// Every failure here, including the failed delete, is wrapped again by migrate, so the
			// caller sees two nested RuntimeExceptions.
			throw new RuntimeException("could not save old objects in new database", e);
		}
	}

}

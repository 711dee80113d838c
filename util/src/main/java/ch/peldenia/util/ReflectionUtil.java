package ch.peldenia.util;

public final class ReflectionUtil {

	/**
	 * The constant of enumType with the given name, or null if there is none.
	 */
	public static <T extends Enum<T>> T valueOf(Class<T> enumType, String name) {
		for (T constant : enumType.getEnumConstants()) {
			if (constant.name().equals(name)) {
				return constant;
			}
		}
		return null;
	}

	/**
	 * The enum type of a constant, also for constants with a body (own anonymous class).
	 */
	public static <T extends Enum<T>> Class<T> getEnumClass(T constant) {
		return constant.getDeclaringClass();
	}

	/**
	 * The package of clazz as resource path, e.g. "ch/peldenia/util/" (no leading, but a trailing
	 * "/").
	 */
	public static String getPackageNameAsJavaPath(Class<?> clazz) {
		return clazz.getPackage().getName().replace('.', '/') + "/";
	}

	private ReflectionUtil() {
	}
}

/*
 * Class loader that asks the friend loader first and falls back to the parent loader only when the
 * friend throws ClassNotFoundException for that name.
 */
package ch.peldenia.designer.design.family.migration;

public final class CompositeClassloader extends ClassLoader {

	private final ClassLoader fFriend;
	private final ClassLoader fParent;

	public CompositeClassloader(ClassLoader parent, ClassLoader friend) {
		fParent = parent;
		fFriend = friend;
	}

	@Override
	public Class<?> loadClass(String name) throws ClassNotFoundException {
		try {
			return fFriend.loadClass(name);
		} catch (ClassNotFoundException e) {
			return fParent.loadClass(name);
		}
	}
}

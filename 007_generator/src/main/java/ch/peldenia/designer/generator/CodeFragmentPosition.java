package ch.peldenia.designer.generator;

/** Where to position the code snippet */
public enum CodeFragmentPosition {
	/** Put the code snippet before the tag of the id */
	before {

		@Override
		public void accept(final ICodeFragmentPositionVisitor visitor) {
			visitor.before();
		}
	},
	/** Put the code snippet after the tag of the id */
	after {

		@Override
		public void accept(final ICodeFragmentPositionVisitor visitor) {
			visitor.after();
		}
	},
	/** Put the code snippet as first child of the tag of the id */
	first_child {

		@Override
		public void accept(final ICodeFragmentPositionVisitor visitor) {
			visitor.firstChild();
		}
	},
	/** Put the code snippet as last child of the tag of the id */
	last_child {

		@Override
		public void accept(final ICodeFragmentPositionVisitor visitor) {
			visitor.lastChild();
		}
	},
	/** Replace the tag of the id with the code snippet */
	replace {

		@Override
		public void accept(final ICodeFragmentPositionVisitor visitor) {
			visitor.replace();
		}
	},;

	/** Return the CodeFragmentPosition instance of the name from the (generator) config file. The conversion "-" to
	 * "_" is made. */
	public static CodeFragmentPosition getIsntance(final String name) {
		// Config names use hyphens, which constant names cannot hold, so "first-child" maps to
		// first_child. A null name throws NullPointerException, and an unknown name throws
		// IllegalArgumentException from valueOf.
		final String enumName = name.replace("-", "_");
		return CodeFragmentPosition.valueOf(enumName);
	}

	/** Call the method from the code fragment position visitor, which handles the specific code fragment position */
	public abstract void accept(final ICodeFragmentPositionVisitor visitor);

	/** Convert the instance name to the name which is used by the generator in the configuration file */
	public String getGeneratorName() {
		// This is the inverse of getIsntance: first_child gives "first-child", and passing that
		// back returns the same constant.
		return name().replace("_", "-");
	}
}

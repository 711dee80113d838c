package ch.peldenia.designer.generator.generator;

/** Modify the code fragment and the additional files before the output into the template file. This interface can be
 * used to add some specific output code, like instructions for templating engines.
 * 
 */
public interface ICodeFragmentModifier {
	
	/** a null modifier which does nothing */
	ICodeFragmentModifier nullModifier = new ICodeFragmentModifier() {
		// Returns both inputs unchanged, for output that needs no templating code.
		@Override
		public String handle(final String codeFragment) {
			return codeFragment;
		}
		
		@Override
		public String handleAdditionalFile(final String fileContent) {
			return fileContent;
		}
	};
	
	/**
	 * Applied to each fragment's code before it becomes a text node. The result is inserted
	 * unchanged.
	 */
	@SuppressWarnings("javadoc")
	String handle(final String codeFragment);
	
	/** Modify the content of the additional file before output. */
	String handleAdditionalFile(final String fileContent);
}

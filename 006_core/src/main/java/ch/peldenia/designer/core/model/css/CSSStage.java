/*
 * Stages of CSS files. Each file is named after its constant plus .css, except common, which uses
 * global.css, and every stage except paragraph is exported.
 */
package ch.peldenia.designer.core.model.css;

public enum CSSStage {
	common {
		@Override
		public String getFilename() {
			return "global.css";
		}
	},
	lcenter,
	rcenter,
	center,
	full,
	paragraph {

		@Override
		public boolean generateForExport() {
			return false;
		}
	};

	public boolean generateForExport() {
		return true;
	}

	public String getFilename() {
		return name() + ".css";
	}
}

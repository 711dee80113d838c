/*
 * Static factory that builds a CSS model either with an empty file for each stage or by loading
 * each stage's file from a directory.
 */
package ch.peldenia.designer.core.model.css;

import ch.peldenia.css.file.CSSFile;
import ch.peldenia.css.file.CSSFileFactory;
import ch.peldenia.designer.core.model.css.impl.CSSModel;
import ch.peldenia.util.io.path.IPath;
import ch.peldenia.util.io.path.PathKind;

import java.util.EnumMap;

import org.apache.commons.lang.NullArgumentException;

public final class CSSModelFactory {

	public static ICSSModel createEmpty() {
		return new CSSModel();
	}

	public static ICSSModel load(IPath directory) {
		if (directory == null) {
			throw new NullArgumentException("directory");
		}
		// Both checks run before any file is read.
		if (!directory.isDirectory()) {
			throw new IllegalArgumentException("path is not a directory" + directory);
		}
		final EnumMap<CSSStage, CSSFile> files = new EnumMap<>(CSSStage.class);
		for (final CSSStage stage : CSSStage.values()) {
			// Each stage loads the file named by its stage from that directory, for example common
			// from global.css and center from center.css.
			final CSSFile file = CSSFileFactory.loadFromFile(directory.createSubPath(
					stage.getFilename(), PathKind.file));
			files.put(stage, file);
		}
		return new CSSModel(files);
	}

	private CSSModelFactory() {

	}
}

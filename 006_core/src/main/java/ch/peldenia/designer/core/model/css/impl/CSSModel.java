/*
 * Holds one CSS file per stage in an EnumMap and serves reads and edits by stage, selector and
 * property. For output, it either merges the common, paragraph and full files into one demo file
 * or writes each exported stage to its own .ftl file, using a CSSFilePrinter and FileIO in both
 * cases.
 */
package ch.peldenia.designer.core.model.css.impl;

import ch.peldenia.css.file.CSSBlock;
import ch.peldenia.css.file.CSSFile;
import ch.peldenia.css.file.ICSSBlock;
import ch.peldenia.css.file.ICSSValueToStringConverterExt;
import ch.peldenia.css.print.CSSFilePrinter;
import ch.peldenia.css.properties.CSSProperty;
import ch.peldenia.css.properties.ICSSValue;
import ch.peldenia.css.selector.ISelector;
import ch.peldenia.designer.core.model.css.CSSStage;
import ch.peldenia.designer.core.model.css.ICSSModel;
import ch.peldenia.util.io.FileIO;
import ch.peldenia.util.io.path.IPath;
import ch.peldenia.util.io.path.PathKind;

import java.util.EnumMap;
import java.util.Map;

public final class CSSModel implements ICSSModel {

	private final Map<CSSStage, CSSFile> fFiles;

	public CSSModel() {
		fFiles = new EnumMap<>(CSSStage.class);
		// Every stage gets an empty file, so a lookup by stage never returns null for a model
		// built here.
		for (final CSSStage stage : CSSStage.values()) {
			fFiles.put(stage, new CSSFile());
		}
	}

	public CSSModel(EnumMap<CSSStage, CSSFile> files) {
		// Entries are copied into a new map, so later changes to the caller's map do not affect
		// this one, but the file objects are shared.
		fFiles = new EnumMap<>(CSSStage.class);
		fFiles.putAll(files);
	}

	@Override
	public void change(CSSStage stage, ISelector selector, CSSProperty property, String newValue) {
		final CSSFile file = getCSSForStage(stage);
		final CSSBlock block = file.getBySelector(selector);
		block.setValue(property, newValue);
	}

	@Override
	public ICSSModel copy() {
		final EnumMap<CSSStage, CSSFile> copies = new EnumMap<>(CSSStage.class);
		for (final Map.Entry<CSSStage, CSSFile> entry : fFiles.entrySet()) {
			// Each stage's content goes into a new CSSFile, so the copy does not hold this model's
			// file objects.
			final CSSFile copiedFile = new CSSFile();
			entry.getValue().copyTo(copiedFile);
			copies.put(entry.getKey(), copiedFile);
		}

		return new CSSModel(copies);
	}

	@Override
	public void generateCSSForDemo(IPath cssDir, ICSSValueToStringConverterExt converter) {
		mergeStageWithCommonFileAndWriteResult(CSSStage.full, cssDir, converter);
	}

	@Override
	public void generateCSSForPeldenia(IPath dir, ICSSValueToStringConverterExt converter) {
		for (final CSSStage stage : CSSStage.values()) {
			// Stages come in declaration order, and a stage that is not exported ends the loop.
			// paragraph is the last stage, so common through full are written.
			if (!stage.generateForExport()) {
				return;
			}
			// For example, common goes to global.css.ftl and lcenter goes to lcenter.css.ftl.
			final IPath filePath = dir.createSubPath(stage.getFilename() + ".ftl",
					PathKind.file);
			final CSSFile cssFile = getCSSForStage(stage);
			writeFile(cssFile, filePath, converter);
		}
	}

	@Override
	public ICSSBlock getBlock(CSSStage stage, ISelector selector) {

		return getCSSForStage(stage).getBlock(selector);
	}

	@Override
	public CSSFile getCSSForStage(CSSStage stage) {
		return fFiles.get(stage);
	}

	@Override
	public <T extends ICSSValue> T getValue(CSSStage stage, ISelector selector,
			CSSProperty property) {
		// This is an unchecked cast: if T does not match the stored value's type, a
		// ClassCastException appears where the caller assigns the result.
		return (T) getCSSForStage(stage).getBySelector(selector).getValueObject(property);
	}

	private void mergeStageWithCommonFileAndWriteResult(CSSStage stageToGenerate, IPath cssDir,
			ICSSValueToStringConverterExt converter) {
		final IPath filePath = cssDir.createSubPath(stageToGenerate.getFilename(), PathKind.file);
		// common, paragraph and then the given stage are copied into a new file in that order, so
		// the merge is not kept in the model. For the demo, the result is written as full.css.
		final CSSFile result = new CSSFile();
		getCSSForStage(CSSStage.common).copyTo(result);
		getCSSForStage(CSSStage.paragraph).copyTo(result);
		getCSSForStage(stageToGenerate).copyTo(result);
		writeFile(result, filePath, converter);
	}

	private void writeFile(CSSFile cssFile, IPath filePath, ICSSValueToStringConverterExt converter) {
		final CSSFilePrinter printer = new CSSFilePrinter();
		cssFile.printCSS(printer, converter);
		FileIO.writeCharacterToFile(printer.getResult(), filePath.getFile());
	}
}

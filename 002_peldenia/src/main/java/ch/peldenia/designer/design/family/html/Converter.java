/*
 * Turns XML generator-instruction files into a delimited text format. main converts two fixed
 * instruction files, and each one is parsed and then written as four sections in a set order:
 * config, fragments, additional files and split-tree ids. Each section opens with "name -$>" and
 * closes with "<$-". Free-form content is wrapped between "-$> ~" and "~ <$-".
 */
package ch.peldenia.designer.design.family.html;

import ch.peldenia.designer.generator.CodeFragmentPosition;
import ch.peldenia.designer.generator.instructions.GeneratorInstructionFactory;
import ch.peldenia.designer.generator.instructions.ICodeFragment;
import ch.peldenia.designer.generator.instructions.ICodeFragments;
import ch.peldenia.designer.generator.instructions.IGeneratorInstruction;
import ch.peldenia.designer.generator.instructions.ISimpleFile;
import ch.peldenia.designer.generator.instructions.parser.dom4j.CodeFragments;
import ch.peldenia.util.io.FileIO;
import ch.peldenia.util.io.IFileOutputContext;
import ch.peldenia.util.io.path.IPath;
import ch.peldenia.util.io.path.PathFactory;

import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Map;

public class Converter {
  public static void main(String[] args) throws IOException {
    // A relative path, so it resolves against the working directory of the process.
    File dir = new File("src/ch/peldenia/designer/designfamily/argon/html/");
    final IPath fileInstructionsFile = PathFactory.createFromFile(new File(dir, "generateFileInstructions.xml"));
    final IPath fileInstructionsTextFile = PathFactory.createFromFile(new File(dir, "generateFileInstructions.wgi"));
    convertFile(fileInstructionsFile, fileInstructionsTextFile);
    final IPath templateInstructionsFile = PathFactory.createFromFile(new File(dir, "generateTemplateInstructions.xml"));
    final IPath templateInstructionsTextFile = PathFactory
        .createFromFile(new File(dir, "generateTemplateInstructions.wgi"));
    convertFile(templateInstructionsFile, templateInstructionsTextFile);
  }

  /**
   * Writes each extra file as its name followed by a wrapped block holding its content verbatim.
   */
  protected static void writeAdditionalFiles(BufferedWriter writer, IGeneratorInstruction instructionsXML)
      throws IOException {
    writer.append("additional-files -$>\n");
    for (ISimpleFile file : instructionsXML.getAdditionalFilesToGenerate()) {
      writer
          .append(file.getName())
          .append(" -$> ~\n")
          .append(file.getContent())
          .append("\n  ~ <$-\n");
    }
    writer.append("<$-\n\n");
  }

  /**
   * The split-tree file name pattern is the fixed "$id.html.ftl", whatever the input holds.
   */
  protected static void writeConfig(BufferedWriter writer, IGeneratorInstruction instructionsXML) throws IOException {
    writer.append("config -$>\n")
        .append("  root-file-name=")
        .append(instructionsXML.getRootFilename())
        .append("\n")
        .append("  split-tree-file-name-pattern=")
        .append("$id.html.ftl")
        .append("\n")
        .append("<$-\n")
        .append("\n");
  }

  protected static void writeFragments(BufferedWriter writer, IGeneratorInstruction instructionsXML)
      throws IOException {
    writer.append("fragments -$>\n");
    writeFragmentsParts(writer, instructionsXML);
    writer.append("<$-\n").append("\n");
  }

  /**
   * Ids are nested one level deeper inside an "ids" block within the section.
   */
  protected static void writeSplitTreeids(BufferedWriter writer, IGeneratorInstruction instructionsXML)
      throws IOException {
    writer.append("split-tree -$>\n")
        .append("  ids -$>\n");
    for (String id : instructionsXML.getSplitTreeIds()) {
      writer.append("      ")
          .append(id)
          .append("\n");
    }
    // Unlike the other sections, the closing "<$-" gets no trailing newline, because this section
    // is written last.
    writer.append("  <$-\n")
        .append("<$-");
  }

  private static void convertFile(final IPath xmlSourceFile, final IPath textDestFile) throws IOException {
    IGeneratorInstruction fileInstructionsXML = GeneratorInstructionFactory.createFromFile(xmlSourceFile);
    writeFile(fileInstructionsXML, textDestFile);
  }

  /**
   * The writer appends through the stream that FileIO opens for the canonical destination path,
   * and getCanonicalPath can itself throw an IOException.
   */
  private static void writeFile(final IGeneratorInstruction instructionsXML, final IPath destFile) throws IOException {
    FileIO.openFileOutputStream(destFile.getFile().getCanonicalPath(), new IFileOutputContext() {

      @Override
      public void write(OutputStream out) throws IOException {
        BufferedWriter writer = FileIO.getUTF8Writer(out);
        writeConfig(writer, instructionsXML);
        writeFragments(writer, instructionsXML);
        writeAdditionalFiles(writer, instructionsXML);
        writeSplitTreeids(writer, instructionsXML);
        // Pushes the buffered text into the stream before the callback returns; without it, output
        // could stay in the buffer.
        writer.flush();
      }
    });
  }

  private static void writeFragmentsParts(BufferedWriter writer, IGeneratorInstruction instructionsXML)
      throws IOException {
    for (ICodeFragments fragments : instructionsXML.getFragments()) {
      // Assumes every fragment set is the dom4j CodeFragments type; any other implementation would
      // throw a ClassCastException here.
      CodeFragments xmlFragments = (CodeFragments) fragments;
      for (Map.Entry<CodeFragmentPosition, ICodeFragment> entry : xmlFragments.getFragments()) {
        CodeFragmentPosition key = entry.getKey();
        ICodeFragment value = entry.getValue();
        // Each key becomes "id::generator", so fragment set "head" with generator "body" writes "
        // head::body -$> ~" and then the code on the next line.
        writer.append("    ").append(fragments.getId()).append("::").append(key.getGeneratorName())
            .append(" -$> ~\n");
        writer.append("      ").append(value.getCode());
        writer.append("\n    ~ <$-\n");
      }
    }
  }
}

/*
 * Chooses which reader turns an instruction file into an IGeneratorInstruction, based on the
 * file's path.
 */
package ch.peldenia.designer.generator.instructions;

import ch.peldenia.designer.generator.instructions.parser.dom4j.GeneratorInstructionsDOM4J;
import ch.peldenia.designer.generator.instructions.parser.text.InstructionsFactory;
import ch.peldenia.util.io.path.IPath;

public final class GeneratorInstructionFactory {

    public static IGeneratorInstruction createFromFile(IPath aPath) {
        // Case-sensitive suffix test without a dot: "b.xml" and "bxml" go to DOM4J, while "b.XML"
        // goes to the text parser.
        if (aPath.toURLString().endsWith("xml")) {
            return GeneratorInstructionsDOM4J.createFromFile(aPath);
        }
        return InstructionsFactory.create(aPath);
    }

}

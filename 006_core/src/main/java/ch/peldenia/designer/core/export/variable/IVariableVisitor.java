/*
 * Visitor with one overload for each concrete variable type, color or image.
 */
package ch.peldenia.designer.core.export.variable;

public interface IVariableVisitor {
    public void visit(ColorVariable color);
    public void visit(ImageVariable image);
}

/*
 * Inserts the code fragments of one target id around or inside the target element, as text nodes.
 * addFragments builds one adder per target, and foreachFragment dispatches each fragment's
 * position to the matching visitor method. Each visitor method inserts the fragment text held in
 * fTextNode, which must be set just before that call. The parent's content list and the tracked
 * indices are shared across all fragments of the target, so every earlier insertion shifts where
 * later ones land.
 */
package ch.peldenia.designer.generator.generator;

import ch.peldenia.designer.generator.CodeFragmentPosition;
import ch.peldenia.designer.generator.DOM4JUtil;
import ch.peldenia.designer.generator.ICodeFragmentPositionVisitor;
import ch.peldenia.designer.generator.instructions.ICodeFragment;
import ch.peldenia.designer.generator.instructions.ICodeFragments;

import java.util.List;
import java.util.Map;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;
import org.dom4j.Node;
import org.dom4j.Text;

/** Adds a code fragment to the html target node.
 * 
 */
final class CodeFragmentAdder implements ICodeFragmentPositionVisitor {
	public static void addFragments(final Element target, final ICodeFragments fragments,
			final ICodeFragmentModifier codeFragmentModifier) {
		new CodeFragmentAdder(target).foreachFragment(fragments, codeFragmentModifier);
	}
	
	/**
	 * Content list of the target's parent; nodes added here or removed from here change the parent
	 * in the dom4j tree.
	 */
	private final List<Node> fTargetNodes;
	private int fTargetIndex;
	/**
	 * Fixed slot for every "before" fragment, so each new one goes in ahead of the earlier ones:
	 * [b1, target] becomes [b2, b1, target].
	 */
	private final int fBeforeTargetIndex;
	private int fAfterTargetIndex;
	private final Element fTarget;
	/**
	 * Text of the fragment now being placed; foreachFragment sets it before each accept call.
	 */
	private Text fTextNode;
	
	private CodeFragmentAdder(final Element target) {
		fTarget = target;
		fTargetNodes = DOM4JUtil.content(target.getParent());
		fTargetIndex = fTargetNodes.indexOf(target);
		// indexOf gives -1 if the target is not found, which this clamps to slot 0.
		fBeforeTargetIndex = Math.max(fTargetIndex, 0);
		// Never past the list end, so an insert here is still a legal position.
		fAfterTargetIndex = Math.min(fTargetIndex + 1, fTargetNodes.size());
	}
	
	@Override
	public void after() {
		// The index is not advanced, so later "after" fragments land nearer the target: [target,
		// a2, a1].
		fTargetNodes.add(fAfterTargetIndex, fTextNode);
	}
	
	@Override
	public void before() {
		fTargetNodes.add(fBeforeTargetIndex, fTextNode);
		// The insert moved the target one place right, so both tracked indices follow it.
		fAfterTargetIndex++;
		fTargetIndex++;
	}
	
	@Override
	public void firstChild() {
		DOM4JUtil.content(fTarget).add(0, fTextNode);
	}
	
	/** Add all fragments to the html target elements */
	public void foreachFragment(final ICodeFragments fragments, final ICodeFragmentModifier codeFragmentModifier) {
		for (final Map.Entry<CodeFragmentPosition, ICodeFragment> entry : fragments.getFragments()) {
			final CodeFragmentPosition position = entry.getKey();
			fTextNode = getText(entry.getValue(), codeFragmentModifier);
			position.accept(this);
		}
	}
	
	@Override
	public void lastChild() {
		DOM4JUtil.content(fTarget).add(fTextNode);
	}
	
	@Override
	public void replace() {
		// Uses fTargetIndex, which before() keeps pointing at the target.
		fTargetNodes.remove(fTargetIndex);
		fTargetNodes.add(fTargetIndex, fTextNode);
	}
	
	/** Return a Text object which contains the code of the code fragment */
	private Text getText(final ICodeFragment value, final ICodeFragmentModifier codeFragmentModifier) {
		final String text = codeFragmentModifier.handle(value.getCode());
		return DocumentFactory.getInstance().createText(text);
	}
}

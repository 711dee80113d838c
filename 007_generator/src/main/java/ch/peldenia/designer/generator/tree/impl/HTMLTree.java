/*
 * Wraps an HTML dom4j document and lets callers address div elements by their id attribute, or the
 * body element by the word "body", to read children, reorder or move them, flag them enabled or
 * disabled, and generate output. Every lookup goes through selectById, which runs an XPath over
 * the whole document with the id bound as a variable. Changes are made in place through the child
 * lists DOM4JUtil.elements returns, so all methods share the one wrapped document. copyDocument
 * builds a detached copy of element names, attributes and child elements.
 */
package ch.peldenia.designer.generator.tree.impl;

import ch.peldenia.designer.generator.DOM4JUtil;
import ch.peldenia.designer.generator.generator.HTMLTemplateGenerator;
import ch.peldenia.designer.generator.generator.ICodeFragmentModifier;
import ch.peldenia.designer.generator.instructions.IGeneratorInstruction;
import ch.peldenia.designer.generator.tree.IHTMLTree;
import ch.peldenia.util.io.path.IPath;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.NullArgumentException;
import org.dom4j.Attribute;
import org.dom4j.Document;
import org.dom4j.DocumentFactory;
import org.dom4j.Element;
import org.dom4j.XPath;
import org.jaxen.SimpleVariableContext;

public final class HTMLTree implements IHTMLTree {

	/**
	 * The single document every method reads and changes in place.
	 */
	private final Document fDocument;

	/**
	 * An absent or empty value counts as enabled in isEnabled; disable writes "false".
	 */
	public final static String ENABLED_ATTRIBUTE = "enabled";

	private static final String ID_ATTRIBUTE = "id";

	public HTMLTree(Document document) {
		if (document == null) {
			throw new NullArgumentException("document");
		}
		fDocument = document;
	}

	@Override
	public String[] changeOrder(String parentId, String... newChildrenIds) {
		// Throws for a parent without children, so reordering an empty parent fails rather than
		// doing nothing.
		List<Element> childrenElements = getChildrenAsElements(parentId);
		if (newChildrenIds.length != childrenElements.size()) {
			throw new IllegalArgumentException(
					"ids does not match the children count for parent. Partial ordering not supported. ParentId: " + parentId);
		}
		Set<String> remainingIds = new HashSet<String>();
		for (Element element : childrenElements) {
			remainingIds.add(getId(element));
		}
		for (String childId : newChildrenIds) {
			if (!remainingIds.remove(childId)) {
				throw new IllegalArgumentException("id is not a child of the parent or is listed twice: " + childId);
			}
		}

		String[] oldChildrenOrder = new String[childrenElements.size()];
		Map<String, Element> idToElementMap = createBackUpListAndRemoveAllElementsFromTree(oldChildrenOrder, childrenElements);

		// Refills the same list that was emptied above, in the requested order.
		addElementsToTree(childrenElements, idToElementMap, newChildrenIds);

		return oldChildrenOrder;
	}

	public Document copyDocument() {
		Document copy = DocumentFactory.getInstance().createDocument();

		copy.setRootElement(copyElements(fDocument.getRootElement()));

		return copy;

	}

	@Override
	public void disable(String id) {
		Element node = selectById(id);
		node.addAttribute(ENABLED_ATTRIBUTE, Boolean.FALSE.toString());
	}

	@Override
	public void enable(String id) {
		Element node = selectById(id);
		// dom4j's addAttribute with a null value removes the attribute, so isEnabled falls back to
		// its default of true.
		node.addAttribute(ENABLED_ATTRIBUTE, null);
	}

	@Override
	public void generate(IGeneratorInstruction fileInstruction, IPath targetPath, ICodeFragmentModifier codeFragmentModifier) {
		HTMLTemplateGenerator.generateDesign(fDocument, fileInstruction, targetPath, codeFragmentModifier);
	}

	@Override
	public String[] getChildren(String parentId) {
		List<Element> childrenElements = getChildrenAsElements(parentId);

		String[] children = new String[childrenElements.size()];

		int i = 0;
		for (Element element : childrenElements) {
			children[i] = getId(element);
			i++;
		}
		return children;
	}

	@Override
	public String getParentId(String id) {
		Element parent = getParent(id);
		return parent.attributeValue(ID_ATTRIBUTE);
	}

	@Override
	public boolean isEnabled(String nodeId) {
		Element element = selectById(nodeId);
		String value = element.attributeValue(ENABLED_ATTRIBUTE);

		if (value == null) {
			return true;
		}
		if (value.isEmpty()) {
			return true;
		}
		// parseBoolean is true only for "true", ignoring case, so a value such as "yes" reads as
		// disabled.
		return Boolean.parseBoolean(value);

	}

	@Override
	public boolean isFirstChild(String parentId, String childNodeId) {
		throw new RuntimeException("not implemented yet - may be uneccessary function");

	}

	@Override
	public boolean matchesOrder(String parentId, String... ids) {
		Element parent = selectById(parentId);
		List<Element> elements = DOM4JUtil.elements(parent);

		int i = 0;
		for (Iterator<Element> iterator = elements.iterator(); iterator.hasNext();) {
			Element element = iterator.next();

			// More children than ids means no match.
			if (i >= ids.length) {
				return false;
			}

			String id = getId(element);

			if (!id.equals(ids[i])) {
				return false;
			}

			i++;

		}
		// Catches fewer children than ids. Example: children a,b with ids a,b,c ends with i=2,
		// which is not 3, so false.
		return i == ids.length;
	}

	@Override
	public void move(String id, String idOfNewParent, boolean isFirst) {
		Element node = selectById(id);
		Element newParentElement = selectById(idOfNewParent);

		if (newParentElement == null) {
			throw new IllegalArgumentException("Node not found in tree: " + idOfNewParent);
		}
		// Walks upward from the target parent. Meeting the node itself means the target lies
		// inside the moved subtree. The walk ends when getParent returns null above the root
		// element.
		for (Element ancestor = newParentElement; ancestor != null; ancestor = ancestor.getParent()) {
			if (ancestor == node) {
				throw new IllegalArgumentException("Node cannot be moved inside itself: " + idOfNewParent);
			}
		}

		Element oldParent = node.getParent();
		oldParent.remove(node);

		List<Element> elements = DOM4JUtil.elements(newParentElement);
		// Index 0 puts the node first; the list size appends it last.
		int index = isFirst ? 0 : elements.size();
		elements.add(index, node);

	}

	protected String getId(Element element) {
		return element.attributeValue(ID_ATTRIBUTE);
	}

	private void addElementsToTree(List<Element> elements, Map<String, Element> backUpList, String[] ids) {
		for (int i = 0; i < ids.length; i++) {
			// The ids were checked in changeOrder to be exactly the removed children, so each
			// lookup finds an element.
			elements.add(backUpList.get(ids[i]));
		}

	}

	private Element copyElements(Element originalElement) {
		DocumentFactory fac = DocumentFactory.getInstance();
		Element copiedElement = fac.createElement(originalElement.getName());

		for (int i = 0; i < originalElement.attributeCount(); i++) {
			Attribute originalAttribute = originalElement.attribute(i);
			Attribute copiedAttribute = fac.createAttribute(copiedElement, originalAttribute.getName(), originalAttribute.getValue());
			copiedElement.add(copiedAttribute);
		}

		for (Iterator<?> iterator = originalElement.elementIterator(); iterator.hasNext();) {
			Element nextElementToCopy = (Element) iterator.next();
			copiedElement.add(copyElements(nextElementToCopy));
		}

		return copiedElement;
	}

	private Map<String, Element> createBackUpListAndRemoveAllElementsFromTree(String[] oldChildrenOrder, List<Element> elements) {

		// Keys are the children's ids. oldChildrenOrder has one slot per child, so index i stays
		// in range.
		Map<String, Element> idToElementMap = new HashMap<String, Element>(elements.size());
		int i = 0;
		for (Iterator<Element> iterator = elements.iterator(); iterator.hasNext();) {
			Element element = iterator.next();
			String id = getId(element);

			oldChildrenOrder[i] = id;

			idToElementMap.put(id, element);
			// Detaching through the iterator avoids a ConcurrentModificationException while
			// walking the same list.
			iterator.remove();
			i++;
		}
		return idToElementMap;
	}

	private List<Element> getChildrenAsElements(String parentId) {
		Element parent = selectById(parentId);
		List<Element> elements = DOM4JUtil.elements(parent);

		if (elements.isEmpty()) {
			throw new IllegalArgumentException("parent has no children. " + parentId);
		}
		return elements;
	}

	private Element getParent(String id) {
		Element element = selectById(id);

		if (element == null) {
			throw new IllegalArgumentException("node not found in tree: " + id);
		}
		return element.getParent();
	}

	private Element selectById(String id) {
		if (id == null) {
			throw new IllegalArgumentException("id is null");
		}

		String xpath = null;
		// Any casing of "body" selects the first body element. Because of this, a div whose id is
		// "body" in any case cannot be reached.
		if (id.equalsIgnoreCase("body")) {
			xpath = "//body";
		} else {
			// the id is bound as a variable so it cannot alter the expression
			xpath = "//div[@" + ID_ATTRIBUTE + "=$id]";
		}

		Element root = fDocument.getRootElement();
		XPath query = root.createXPath(xpath);
		SimpleVariableContext variables = new SimpleVariableContext();
		// The id is passed as an XPath variable, so quotes or brackets in it are matched
		// literally.
		variables.setVariableValue("id", id);
		query.setVariableContext(variables);

		// selectSingleNode gives the first match in document order, or null when nothing matches.
		return (Element) query.selectSingleNode(root);
	}

}

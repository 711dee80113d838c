/*
 * Stores object graphs through a memoria-backed data service in a file under the temp directory.
 * Each open() creates a new service on the same file, so reading from a fresh service shows what
 * was actually written. The tests cover reload of fields, shared references and subclasses;
 * deferred writing inside a multi-update; and deleting a graph while re-saving part of it.
 */
package ch.peldenia.memoria.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ch.peldenia.memoria.DataServiceFactory;
import ch.peldenia.memoria.IDataService;
import ch.peldenia.util.io.path.PathFactory;

import java.awt.Color;
import java.io.File;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.memoriadb.CreateConfig;

class DataServiceTest {

	enum Kind {
		plain, bold
	}

	/**
	 * Registered as a value class in open(), so it is stored inside its owner rather than as an
	 * object of its own.
	 */
	static final class Value {
		private String fText;

		/**
		 * The no-argument constructors are for memoria, which creates instances when reading.
		 */
		private Value() {
		}

		Value(final String text) {
			fText = text;
		}
	}

	/**
	 * Its fields cover an enum, an AWT colour, a value object, a float, an array of references and
	 * a transient field.
	 */
	static class Node {
		private String fName;
		private Node[] fChildren;
		private Kind fKind = Kind.bold;
		private Color fColor = new Color(10, 20, 30, 40);
		private Value fValue = new Value("v");
		private float fScale = 1.5f;
		/**
		 * Transient, so it is not stored and reads back as null.
		 */
		private transient String fCache;

		protected Node() {
		}

		Node(final String name, final Node... children) {
			fName = name;
			fChildren = children;
			fCache = name;
		}
	}

	static final class SubNode extends Node {
		private SubNode() {
		}

		SubNode(final String name, final Node... children) {
			super(name, children);
		}
	}

	@TempDir
	Path fDir;

	private IDataService open() throws Exception {
		final File file = fDir.resolve("db.mia").toFile();
		// createNewFile does nothing when the file already exists, so later calls reopen the same
		// database.
		file.createNewFile();
		final CreateConfig config = new CreateConfig();
		config.addValueClass(Value.class);
		return DataServiceFactory.open(PathFactory.createFromFile(file), config);
	}

	@Test
	void storeReopenQuery() throws Exception {
		final Node leaf = new Node("leaf");
		// saveAll stores the whole graph from the root; the leaf is referenced twice but stored
		// once.
		open().update(t -> t.saveAll(new SubNode("root", leaf, leaf)));

		final IDataService service = open();
		// Two nodes: the SubNode root and the single leaf, which shows that a query for a class
		// includes its subclasses.
		assertEquals(2, service.query(Node.class).size());
		// The value class has no stored objects of its own.
		assertTrue(service.query(Value.class).isEmpty());
		final Node root = service.query(SubNode.class).get(0);
		assertEquals("root", root.fName);
		// After reload both child slots hold the same instance, and it is the same one a filtered
		// query returns.
		assertSame(root.fChildren[0], root.fChildren[1]);
		assertSame(root.fChildren[0], service.query(Node.class, (Node n) -> n.fName.equals("leaf")).get(0));
		assertEquals(Kind.bold, root.fKind);
		assertEquals(new Color(10, 20, 30, 40), root.fColor);
		assertEquals("v", root.fValue.fText);
		assertEquals(1.5f, root.fScale);
		assertNull(root.fCache);
	}

	@Test
	void nestedUpdateWritesWhenOutermostEnds() throws Exception {
		final IDataService service = open();
		service.beginMultiUpdate();
		service.update(t -> t.save(new Node("a")));
		// Inside the multi-update the save is not yet in the file, so a second service sees no
		// nodes.
		assertTrue(open().query(Node.class).isEmpty());
		service.endMultiUpdate();
		assertEquals("a", open().query(Node.class).get(0).fName);
	}

	@Test
	void deleteAllRemovesGraphButKeepsWhatIsSavedAgain() throws Exception {
		open().update(t -> t.saveAll(new Node("old", new Node("gone"), new Node("shared"))));

		final IDataService service = open();
		final Node old = service.query(Node.class, (Node n) -> n.fName.equals("old")).get(0);
		service.update(t -> {
			// deleteAll removes old and the nodes it reaches; saveAll then stores "shared" again
			// under the new node, so two nodes remain.
			t.deleteAll(old);
			t.saveAll(new Node("new", old.fChildren[1]));
		});
		final List<Node> nodes = open().query(Node.class);
		assertEquals(2, nodes.size());
		assertEquals("new", nodes.get(0).fName);
		assertSame(nodes.get(1), nodes.get(0).fChildren[0]);
		assertEquals("shared", nodes.get(1).fName);
	}
}

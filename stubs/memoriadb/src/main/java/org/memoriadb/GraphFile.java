// Stand-in for memoriadb's file format (the real library is served by no registry): the stored
// objects and all they reach, written by reflection; an object met again is written as a back reference.
package org.memoriadb;

import java.awt.Color;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

final class GraphFile {

	/** Non-static, non-transient fields of the class and its superclasses. */
	static List<Field> fields(Class<?> clazz) {
		final List<Field> result = new ArrayList<Field>();
		for (; clazz != null && clazz != Object.class; clazz = clazz.getSuperclass()) {
			for (final Field field : clazz.getDeclaredFields()) {
				if ((field.getModifiers() & (Modifier.STATIC | Modifier.TRANSIENT)) == 0) {
					field.setAccessible(true);
					result.add(field);
				}
			}
		}
		return result;
	}

	static Object get(final Field field, final Object object) {
		try {
			return field.get(object);
		} catch (final IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}

	static List<Object> read(final File file, final ObjectStore store) throws IOException {
		final List<Object> result = new ArrayList<Object>();
		final byte[] data = Files.readAllBytes(file.toPath());
		if (data.length > 0) {
			final GraphFile graph = new GraphFile(new DataInputStream(new ByteArrayInputStream(data)), store);
			for (int count = graph.fIn.readInt(); count > 0; count--) {
				result.add(graph.readValue());
			}
		}
		return result;
	}

	/** The whole file is rewritten; it is built in memory first so a failure leaves the old file. */
	static void write(final File file, final List<Object> objects) throws IOException {
		final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		final GraphFile graph = new GraphFile(new DataOutputStream(bytes));
		graph.fOut.writeInt(objects.size());
		for (final Object object : objects) {
			graph.writeValue(object);
		}
		Files.write(file.toPath(), bytes.toByteArray());
	}

	private final DataInputStream fIn;

	private final DataOutputStream fOut;

	private final List<Object> fRead = new ArrayList<Object>();

	private final ObjectStore fStore;

	private final Map<Object, Integer> fWritten = new IdentityHashMap<Object, Integer>();

	private GraphFile(final DataInputStream in, final ObjectStore store) {
		fIn = in;
		fOut = null;
		fStore = store;
	}

	private GraphFile(final DataOutputStream out) {
		fIn = null;
		fOut = out;
		fStore = null;
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	private Object readValue() throws IOException {
		try {
			switch (fIn.readByte()) {
			case 'N':
				return null;
			case 'R':
				return fRead.get(fIn.readInt());
			case 'S':
				final byte[] bytes = new byte[fIn.readInt()];
				fIn.readFully(bytes);
				return new String(bytes, StandardCharsets.UTF_8);
			case 'P':
				final Class<?> box = Class.forName(fIn.readUTF());
				final String text = fIn.readUTF();
				return box == Character.class ? text.charAt(0) : box.getMethod("valueOf", String.class).invoke(null, text);
			case 'E':
				return Enum.valueOf((Class) fStore.load(fIn.readUTF()), fIn.readUTF());
			case 'C':
				return new Color(fIn.readInt(), true);
			case 'A':
				final Class<?> arrayClass = fStore.load(fIn.readUTF());
				final Object array = Array.newInstance(arrayClass.getComponentType(), fIn.readInt());
				fRead.add(array);
				for (int i = 0; i < Array.getLength(array); i++) {
					Array.set(array, i, readValue());
				}
				return array;
			default:
				final Class<?> clazz = fStore.load(fIn.readUTF());
				final Constructor<?> constructor = clazz.getDeclaredConstructor();
				constructor.setAccessible(true);
				final Object object = constructor.newInstance();
				fRead.add(object);
				final List<Field> fields = fields(clazz);
				for (String name = fIn.readUTF(); !name.isEmpty(); name = fIn.readUTF()) {
					final Object value = readValue();
					for (final Iterator<Field> i = fields.iterator(); i.hasNext();) {
						final Field field = i.next();
						if (field.getName().equals(name)) {
							field.set(object, value);
							i.remove();
							break;
						}
					}
				}
				return object;
			}
		} catch (final ReflectiveOperationException e) {
			throw new IOException("cannot restore object", e);
		}
	}

	private void writeValue(final Object value) throws IOException {
		final Integer ref = value == null ? null : fWritten.get(value);
		if (value == null) {
			fOut.writeByte('N');
		} else if (ref != null) {
			fOut.writeByte('R');
			fOut.writeInt(ref);
		} else if (value instanceof String string) {
			final byte[] bytes = string.getBytes(StandardCharsets.UTF_8);
			fOut.writeByte('S');
			fOut.writeInt(bytes.length);
			fOut.write(bytes);
		} else if (value instanceof Enum<?> constant) {
			fOut.writeByte('E');
			fOut.writeUTF(constant.getDeclaringClass().getName());
			fOut.writeUTF(constant.name());
		} else if (value instanceof Color color) {
			fOut.writeByte('C');
			fOut.writeInt(color.getRGB());
		} else if (value.getClass().getName().startsWith("java.lang.")) {
			fOut.writeByte('P');
			fOut.writeUTF(value.getClass().getName());
			fOut.writeUTF(value.toString());
		} else {
			fWritten.put(value, fWritten.size());
			final boolean isArray = value.getClass().isArray();
			fOut.writeByte(isArray ? 'A' : 'O');
			fOut.writeUTF(value.getClass().getName());
			if (isArray) {
				fOut.writeInt(Array.getLength(value));
				for (int i = 0; i < Array.getLength(value); i++) {
					writeValue(Array.get(value, i));
				}
			} else {
				for (final Field field : fields(value.getClass())) {
					fOut.writeUTF(field.getName());
					writeValue(get(field, value));
				}
				fOut.writeUTF("");
			}
		}
	}
}

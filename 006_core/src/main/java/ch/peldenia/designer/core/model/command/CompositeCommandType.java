/*
 * Combines several command types into one ordered composite that answers contains by asking each
 * child. Factory methods validate the input and copy every child via copy(), so the composite owns
 * its own children; equality, hash and string form all follow the array order.
 */
package ch.peldenia.designer.core.model.command;

import ch.peldenia.util.collection.CollectionUtil;

import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang.IncompleteArgumentException;
import org.apache.commons.lang.NullArgumentException;

public final class CompositeCommandType implements ICommandType {
	private ICommandType[] fTypes;


	/**
	 * Rejects a null or empty array, then stores copies rather than the caller's instances.
	 */
	public static ICommandType create(final ICommandType ... types) {
		if (types == null)throw new NullArgumentException("types");
		if (types.length == 0)throw new IncompleteArgumentException("no command type was specified");
		final ICommandType[] copiedTypes = copyCommandTypes(types);
		return new CompositeCommandType(copiedTypes);
	}

	public static ICommandType createOne(final ICommandType type, final ICommandType ... types) {
		final List<ICommandType> singleList = CollectionUtil.getSingleList(types);
		singleList.add(0, type);
		return create(singleList.toArray(new ICommandType[singleList.size()]));
	}

	/**
	 * Puts the two leading types in front of the rest: createTwo(a, b, c) yields [a, b, c], each
	 * copied by create.
	 */
	public static ICommandType createTwo(final ICommandType type1, final ICommandType type2, final ICommandType ... types) {
		final List<ICommandType> singleList = CollectionUtil.getSingleList(types);
		singleList.add(0, type1);
		singleList.add(1, type2);
		return create(singleList.toArray(new ICommandType[singleList.size()]));
	}

	private static ICommandType[] copyCommandTypes(final ICommandType[] types) {
		final ICommandType[] result = new ICommandType[types.length];
		for (int i = 0; i < result.length; i++) {
			result[i] = types[i].copy();
		}
		return result;
	}

	protected CompositeCommandType() {
	}

	private CompositeCommandType(final ICommandType[] types) {
		this.fTypes = types;
	}

	/**
	 * True as soon as any child reports containing the type, so nested composites are searched
	 * recursively.
	 */
	public boolean contains(final ICommandType type) {
		for (final ICommandType childType : fTypes) {
			if (childType.contains(type)) return true;
		}
		return false;
	}

	public CompositeCommandType copy() {
		final ICommandType[] result = copyCommandTypes(fTypes);
		return new CompositeCommandType(result);
	}

	/**
	 * Order-sensitive: [a, b] and [b, a] are not equal, since Arrays.equals compares element by
	 * element using each child's equals.
	 */
	public boolean equals(final Object obj) {
		if (this == obj) return true;
		if (obj == null) return false;
		if (getClass() != obj.getClass()) return false;
		final CompositeCommandType other = (CompositeCommandType) obj;
		if (!Arrays.equals(fTypes, other.fTypes)) return false;
		return true;
	}

	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + Arrays.hashCode(fTypes);
		return result;
	}

	public String toString() {
		return Arrays.toString(fTypes);
	}
	
}

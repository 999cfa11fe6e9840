/*
 * Maps the protobuf numbers 0 through 12 to enum constants for sub-layout slots under
 * protobuf-lite's EnumLite contract. forNumber is the one lookup: the deprecated valueOf, the
 * shared value map and the verifier all delegate to it, so a number counts as in range exactly
 * when forNumber returns non-null. UNRECOGNIZED has no valid number, and forNumber never yields
 * it.
 */
package com.kwai.camerasdk.models;

import com.google.protobuf.Internal;

public enum SubLayoutIndex implements Internal.EnumLite {
	/**
	 * <code>kLayoutIndexCamera = 0;</code>
	 */
	kLayoutIndexCamera(0),
	/**
	 * <code>kLayoutIndex1 = 1;</code>
	 */
	kLayoutIndex1(1),
	/**
	 * <code>kLayoutIndex2 = 2;</code>
	 */
	kLayoutIndex2(2),
	/**
	 * <code>kLayoutIndex3 = 3;</code>
	 */
	kLayoutIndex3(3),
	/**
	 * <code>kLayoutIndex4 = 4;</code>
	 */
	kLayoutIndex4(4),
	/**
	 * <code>kLayoutIndex5 = 5;</code>
	 */
	kLayoutIndex5(5),
	/**
	 * <code>kLayoutIndex6 = 6;</code>
	 */
	kLayoutIndex6(6),
	/**
	 * <code>kLayoutIndex7 = 7;</code>
	 */
	kLayoutIndex7(7),
	/**
	 * <code>kLayoutIndex8 = 8;</code>
	 */
	kLayoutIndex8(8),
	/**
	 * <code>kLayoutIndex9 = 9;</code>
	 */
	kLayoutIndex9(9),
	/**
	 * <code>kLayoutIndex10 = 10;</code>
	 */
	kLayoutIndex10(10),
	/**
	 * <code>kLayoutIndex11 = 11;</code>
	 */
	kLayoutIndex11(11),
	/**
	 * <code>kLayoutIndex12 = 12;</code>
	 */
	kLayoutIndex12(12),
	/**
	 * Sentinel carrying -1; getNumber refuses it and no lookup returns it.
	 */
	UNRECOGNIZED(-1),
	;


	@Override
	public final int getNumber() {
		// Keeps the sentinel's -1 from being reported as a real number, so
		// UNRECOGNIZED.getNumber() throws instead of returning -1.
		if (this == UNRECOGNIZED) {
			throw new IllegalArgumentException(
					"Can't get the number of an unknown enum value.");
		}
		return value;
	}

	/**
	 * @deprecated Use {@link #forNumber(int)} instead.
	 */
	@Deprecated
	public static SubLayoutIndex valueOf(int value) {
		return forNumber(value);
	}

	public static SubLayoutIndex forNumber(int value) {
		switch (value) {
			case 0: return kLayoutIndexCamera;
			case 1: return kLayoutIndex1;
			case 2: return kLayoutIndex2;
			case 3: return kLayoutIndex3;
			case 4: return kLayoutIndex4;
			case 5: return kLayoutIndex5;
			case 6: return kLayoutIndex6;
			case 7: return kLayoutIndex7;
			case 8: return kLayoutIndex8;
			case 9: return kLayoutIndex9;
			case 10: return kLayoutIndex10;
			case 11: return kLayoutIndex11;
			case 12: return kLayoutIndex12;
			// Any number outside 0..12, for example 13 or -1, gives null rather than UNRECOGNIZED,
			// so callers must check for null.
			default: return null;
		}
	}

	public static Internal.EnumLiteMap<SubLayoutIndex>
	internalGetValueMap() {
		return internalValueMap;
	}
	/**
	 * Single stateless lookup shared through internalGetValueMap.
	 */
	public static final Internal.EnumLiteMap<
			SubLayoutIndex> internalValueMap =
			new Internal.EnumLiteMap<SubLayoutIndex>() {
				@Override
				public SubLayoutIndex findValueByNumber(int number) {
					return SubLayoutIndex.forNumber(number);
				}
			};

	public static Internal.EnumVerifier
	internalGetVerifier() {
		return SubLayoutIndexVerifier.INSTANCE;
	}

	public static final class SubLayoutIndexVerifier implements
			Internal.EnumVerifier {
		public static final Internal.EnumVerifier
				INSTANCE = new SubLayoutIndexVerifier();
		@Override
		public boolean isInRange(int number) {
			// True only for 0 through 12, the numbers that have a case in forNumber.
			return SubLayoutIndex.forNumber(number) != null;
		}
	};

	/**
	 * Number set by the constructor; reading it directly gives -1 for UNRECOGNIZED, where
	 * getNumber would throw.
	 */
	public final int value;

	private SubLayoutIndex(int value) {
		this.value = value;
	}

}

/*
 * Builds a binary Galois field of the given size from a primitive polynomial, precomputing
 * exponent and log tables so multiplication becomes an index sum. Addition is XOR, and each field
 * carries shared constant zero and one polynomials.
 */
package reedsolomon;

public final class GaloisField
{
	public static final GaloisField FIELD_4096 = new GaloisField(0x1069, 4096, 1);
	public static final GaloisField FIELD_1024 = new GaloisField(0x409, 1024, 1);
	public static final GaloisField FIELD_64 = new GaloisField(0x43, 64, 1);
	public static final GaloisField FIELD_16 = new GaloisField(0x13, 16, 1);
	public static final GaloisField FIELD_256_B0 = new GaloisField(0x011d, 256, 0);
	public static final GaloisField FIELD_256_B1 = new GaloisField(0x012d, 256, 1);
	public static final GaloisField QR_CODE_FIELD_256 = FIELD_256_B0;
	public static final GaloisField AZTEC_DATA_6 = FIELD_64;

	public final int[] expTable;
	public final int[] logTable;

	public final int size;
	public final int primitivePolynomial;
	public final int generatorBase;

	public final GaloisPolynomial zero;

	public final GaloisPolynomial one;

	public GaloisPolynomial getZero()
	{
		return zero;
	}

	@Override
	public String toString()
	{
		return "GF(0x" + Integer.toHexString(primitivePolynomial) + ',' + size + ')';
	}

	public int multiply(final int a, final int b)
	{
		if (a == 0 || b == 0)
		{
			return 0;
		}
		// Logs add modulo size - 1; in FIELD_16, 2 times 8 takes logs 1 and 3 to expTable[4],
		// which is 3.
		return expTable[(logTable[a] + logTable[b]) % (size - 1)];
	}


	public GaloisField(final int primitivePolynomial, final int size, final int b)
	{
		this.primitivePolynomial = primitivePolynomial;
		this.size = size;
		this.generatorBase = b;

		expTable = new int[size];
		logTable = new int[size];

		// Each step multiplies by the generator by shifting left and reduces past size by XOR with
		// the polynomial; in FIELD_16, x runs 1, 2, 4, 8, then 16 becomes 16 ^ 0x13 masked to 3.
		int x = 1;
		for (int i = 0; i < size; i++)
		{
			expTable[i] = x;
			x <<= 1;
			if (x >= size)
			{
				x ^= primitivePolynomial;
				x &= size - 1;
			}
		}

		// Stops at size - 2 because expTable[size - 1] wraps back to 1 and would overwrite
		// logTable[1].
		for (int i = 0; i < size - 1; i++)
		{
			logTable[expTable[i]] = i;
		}
		zero = new GaloisPolynomial(this, new int[]{0});
		one = new GaloisPolynomial(this, new int[]{1});
	}


	public static int addOrSubtract(final int a, final int b)
	{
		return a ^ b;
	}
}

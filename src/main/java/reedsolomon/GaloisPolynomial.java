/*
 * Polynomials over a GaloisField, with coefficients stored from the highest degree down and
 * leading zeros stripped at construction. Sums use the field's XOR, and monomial products use its
 * table multiplication, returning the field's shared zero for a zero coefficient.
 */
package reedsolomon;

public final class GaloisPolynomial
{

	public final GaloisField field;
	public final int[] coefficients;

	public int getDegree()
	{
		return coefficients.length - 1;
	}

	public boolean isZero()
	{
		// Checking only the first coefficient is enough because the constructor leaves a leading
		// zero only in the constant polynomial 0.
		return coefficients[0] == 0;
	}

	@Override
	public String toString()
	{
		final StringBuilder result = new StringBuilder(getDegree() * 8);
		for (int degree = getDegree(); degree >= 0; degree--)
		{
			int coefficient = getCoefficient(degree);
			if (coefficient != 0)
			{
				if (coefficient < 0)
				{
					result.append(" - ");
					coefficient = -coefficient;
				} else
				{
					if (result.length() > 0)
					{
						result.append(" + ");
					}
				}
				if (degree == 0 || coefficient != 1)
				{
					if (coefficient == 0)
					{
						throw new IllegalArgumentException();
					}
					// Non-unit coefficients print as powers of a via the log table; in FIELD_16 a
					// coefficient of 3 has log 4 and prints as a^4.
					final int alphaPower = field.logTable[coefficient];
					if (alphaPower == 0)
					{
						result.append('1');
					} else if (alphaPower == 1)
					{
						result.append('a');
					} else
					{
						result.append("a^");
						result.append(alphaPower);
					}
				}
				if (degree != 0)
				{
					if (degree == 1)
					{
						result.append('x');
					} else
					{
						result.append("x^");
						result.append(degree);
					}
				}
			}
		}
		return result.toString();
	}

	public int getCoefficient(final int degree)
	{
		return coefficients[coefficients.length - 1 - degree];
	}

	public GaloisPolynomial addOrSubtract(final GaloisPolynomial other)
	{
		if (!field.equals(other.field))
			throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
		// A zero operand returns the other polynomial object itself rather than a copy.
		if (isZero())
			return other;
		if (other.isZero())
			return this;

		int[] largerCoefficients = this.coefficients;
		int[] smallerCoefficients = other.coefficients;
		if (largerCoefficients.length <= smallerCoefficients.length)
		{
			final int[] temp = largerCoefficients;
			largerCoefficients = smallerCoefficients;
			smallerCoefficients = temp;
		}
		final int[] sumDiff = new int[largerCoefficients.length];
		// The shorter array lines up with the low-degree end; its missing high-degree terms are
		// copied from the longer one and the rest are XORed, and the constructor then strips any
		// leading terms that cancelled.
		final int lengthDiff = largerCoefficients.length - smallerCoefficients.length;
		System.arraycopy(largerCoefficients, 0, sumDiff, 0, lengthDiff);

		for (int i = lengthDiff; i < largerCoefficients.length; i++)
		{
			sumDiff[i] = GaloisField.addOrSubtract(smallerCoefficients[i - lengthDiff], largerCoefficients[i]);
		}

		return new GaloisPolynomial(field, sumDiff);
	}

	public GaloisPolynomial(final GaloisField field, final int[] coefficients)
	{
		if (coefficients.length == 0)
		{
			throw new IllegalArgumentException();
		}
		this.field = field;
		final int coefficientsLength = coefficients.length;
		// An all-zero array collapses to {0}; e.g. {0, 0, 5, 1} becomes {5, 1}, the polynomial 5x
		// + 1.
		if (coefficientsLength > 1 && coefficients[0] == 0)
		{
			// Leading term must be non-zero for anything except the constant polynomial "0"
			int firstNonZero = 1;
			while (firstNonZero < coefficientsLength && coefficients[firstNonZero] == 0)
			{
				firstNonZero++;
			}
			if (firstNonZero == coefficientsLength)
			{
				this.coefficients = new int[]{0};
			} else
			{
				this.coefficients = new int[coefficientsLength - firstNonZero];
				System.arraycopy(coefficients,
						firstNonZero,
						this.coefficients,
						0,
						this.coefficients.length);
			}
		} else
		{
			// With no stripping needed the caller's array is stored directly, so later writes to
			// it change this polynomial.
			this.coefficients = coefficients;
		}
	}


	public GaloisPolynomial multiplyByMonomial(final int degree, final int coefficient)
	{
		if (degree < 0)
		{
			throw new IllegalArgumentException();
		}
		if (coefficient == 0)
		{
			return field.getZero();
		}
		final int size = coefficients.length;
		// The extra degree slots stay zero at the low end; in FIELD_16, {1, 2} times monomial 3x
		// gives {3, 6, 0}, that is 3x^2 + 6x.
		final int[] product = new int[size + degree];
		for (int i = 0; i < size; i++)
		{
			product[i] = field.multiply(coefficients[i], coefficient);
		}
		return new GaloisPolynomial(field, product);

	}
}

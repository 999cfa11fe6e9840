package reedsolomon;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds a growing list of polynomials over one field, seeded with the constant polynomial 1 at
 * index 0.
 */
public final class PolynomialTable
{

	public final GaloisField field;

	public final List<GaloisPolynomial> polynomials;

	public PolynomialTable(final GaloisField field)
	{
		this.field = field;
		polynomials = new ArrayList<>();
		polynomials.add(new GaloisPolynomial(field, new int[]{1}));
	}
}

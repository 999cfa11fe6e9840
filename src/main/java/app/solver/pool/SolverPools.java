/*
 * Groups three bounded pools of 256 entries each, two for ArrayRow and one for SolverVariable,
 * plus a 32-slot SolverVariable array.
 */
package app.solver.pool;

import androidx.constraintlayout.core.SolverVariable;
import androidx.constraintlayout.core.ArrayRow;

public class SolverPools {
    public ObjectPool<ArrayRow> rowPool = new BoundedObjectPool<>(256);
    public ObjectPool<ArrayRow> spareRowPool = new BoundedObjectPool<>(256);
    public ObjectPool<SolverVariable> variablePool = new BoundedObjectPool<>(256);
    public SolverVariable[] variables = new SolverVariable[32];
}

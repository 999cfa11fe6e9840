package app.solver.pool;

import androidx.constraintlayout.solver.SolverVariable;
import androidx.constraintlayout.solver.b_2;

/**
 * Each pool holds at most 256 instances. The variable array starts with 32 slots.
 */
public class SolverPools {
    public ObjectPool<b_2> rowPool = new BoundedObjectPool<>(256);
    public ObjectPool<b_2> spareRowPool = new BoundedObjectPool<>(256);
    public ObjectPool<SolverVariable> variablePool = new BoundedObjectPool<>(256);
    public SolverVariable[] variables = new SolverVariable[32];
}

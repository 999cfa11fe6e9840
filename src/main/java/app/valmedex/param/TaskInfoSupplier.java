/*
 * Returns the model's taskData field at each invoke, so callers get the value current at call
 * time, which may be null.
 */
package app.valmedex.param;

import kotlin.jvm.functions.Function0;

public final class TaskInfoSupplier implements Function0 {

    public final WorkParamsComponent.WorkParamsModel model;

    public TaskInfoSupplier(WorkParamsComponent.WorkParamsModel workParamsModel) {
        this.model = workParamsModel;
    }

    @Override
    public final Object invoke() {
        return this.model.taskData;
    }
}

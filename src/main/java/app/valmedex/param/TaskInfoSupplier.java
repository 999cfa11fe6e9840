package app.valmedex.param;

import yi2.a_2;

public final class TaskInfoSupplier implements a_2 {

    public final WorkParamsComponent.WorkParamsModel model;

    public TaskInfoSupplier(WorkParamsComponent.WorkParamsModel workParamsModel) {
        this.model = workParamsModel;
    }

    @Override
    public final Object invoke() {
        return this.model.taskData;
    }
}

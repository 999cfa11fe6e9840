package com.kwai.kscnnrenderlib.nnselector;

import java.io.File;
import java.util.Map;

/**
 * Interprets a model using either the KwaiNN backend or the TFLite backend.
 *
 * <p>This class is not thread-safe.
 */
public final class Interpreter {
    /**
     * Set once by the constructor and decides which backend field every method uses. Only that
     * matching field is assigned, so backendType and the non-null field must stay in step.
     */
    public BackendType backendType;
    /**
     * Exactly one of these two is assigned, by the matching constructor; the other stays null.
     */
    public com.kwai.kscnnrenderlib.kwainn.Interpreter kwainnInterpreter;
    public org.tensorflow.lite.Interpreter tfliteInterpreter;

    /**
     * Constructs an Interpreter using the KwaiNN backend for the given model file.
     *
     * @param modelFile the model file.
     * @param options the KwaiNN interpreter options.
     */
    public Interpreter(File modelFile, com.kwai.kscnnrenderlib.kwainn.Interpreter.Options options) {
        this.backendType = BackendType.KWAINN;
        // The backend opens the model here; if loading fails, the exception leaves the constructor
        // and no instance is returned.
        this.kwainnInterpreter = new com.kwai.kscnnrenderlib.kwainn.Interpreter(modelFile, options);
    }

    /**
     * Constructs an Interpreter using the TFLite backend for the given model file.
     *
     * @param modelFile the model file.
     * @param options the TFLite interpreter options.
     */
    public Interpreter(File modelFile, org.tensorflow.lite.Interpreter.Options options) {
        this.backendType = BackendType.TFLITE;
        this.tfliteInterpreter = new org.tensorflow.lite.Interpreter(modelFile, options);
    }

    /**
     * Runs model inference on the backend this interpreter was created with.
     *
     * @param input the input data.
     * @param output the output data that will be filled with the inference result.
     */
    public void run(Object input, Object output) {
        // Both constructors set one of the two handled values, so the else branch is reached only
        // if backendType is reassigned afterwards.
        if (this.backendType == BackendType.KWAINN) {
            this.kwainnInterpreter.run(input, output);
        } else if (this.backendType == BackendType.TFLITE) {
            this.tfliteInterpreter.run(input, output);
        } else {
            throw new UnsupportedOperationException("Internal error: Backend type " +
                    this.backendType.name() + " is not supported.");
        }
    }

    /**
     * Runs model inference with multiple inputs and outputs on the backend this interpreter
     * was created with.
     *
     * @param inputs an array of input data, in the same order as the inputs of the model.
     * @param outputs a map from output indices to the output data.
     */
    public void runForMultipleInputsOutputs(
            Object[] inputs, Map<Integer, Object> outputs) {
        if (this.backendType == BackendType.KWAINN) {
            // The caller's array and map go to the backend unchanged, so results land in the
            // output objects the caller put in the map.
            this.kwainnInterpreter.runForMultipleInputsOutputs(inputs, outputs);
        } else if (this.backendType == BackendType.TFLITE) {
            this.tfliteInterpreter.runForMultipleInputsOutputs(inputs, outputs);
        } else {
            throw new UnsupportedOperationException("Internal error: Backend type " +
                    this.backendType.name() + " is not supported.");
        }
    }

    /** Gets the number of input tensors. */
    public int getInputTensorCount() {
        if (this.backendType == BackendType.KWAINN) {
            return this.kwainnInterpreter.getInputTensorCount();
        } else if (this.backendType == BackendType.TFLITE) {
            return this.tfliteInterpreter.getInputTensorCount();
        } else {
            throw new UnsupportedOperationException("Internal error: Backend type " +
                    this.backendType.name() + " is not supported.");
        }
    }

    /**
     * Timing reported by the backend for its most recent run. The TFLite backend returns null
     * before any inference has run, so unboxing the result directly can throw.
     */
    public Long getLastNativeInferenceDurationNanoseconds() {
        if (this.backendType == BackendType.KWAINN) {
            return this.kwainnInterpreter.getLastNativeInferenceDurationNanoseconds();
        } else if (this.backendType == BackendType.TFLITE) {
            return this.tfliteInterpreter.getLastNativeInferenceDurationNanoseconds();
        } else {
            throw new UnsupportedOperationException("Internal error: Backend type " +
                    this.backendType.name() + " is not supported.");
        }
    }

    /**
     * Gets the number of output Tensors.
     */
    public int getOutputTensorCount() {
        if (this.backendType == BackendType.KWAINN) {
            return this.kwainnInterpreter.getOutputTensorCount();
        } else if (this.backendType == BackendType.TFLITE) {
            return this.tfliteInterpreter.getOutputTensorCount();
        } else {
            throw new UnsupportedOperationException("Internal error: Backend type " +
                    this.backendType.name() + " is not supported.");
        }
    }

    /**
     * Gets index of an input given the op name of the input.
     */
    public int getInputIndex(String opName) {
        // The name is resolved by the backend; for TFLite an unknown name raises
        // IllegalArgumentException.
        if (this.backendType == BackendType.KWAINN) {
            return this.kwainnInterpreter.getInputIndex(opName);
        } else if (this.backendType == BackendType.TFLITE) {
            return this.tfliteInterpreter.getInputIndex(opName);
        } else {
            throw new UnsupportedOperationException("Internal error: Backend type " +
                    this.backendType.name() + " is not supported.");
        }
    }

    /**
     * Gets the Tensor associated with the provided input index.
     */
    public Tensor getInputTensor(int inputIndex) {
        // Each call wraps the backend tensor in a new Tensor, so two calls for the same index give
        // distinct wrappers; compare their contents, not identity.
        if (this.backendType == BackendType.KWAINN) {
            return new Tensor(this.kwainnInterpreter.getInputTensor(inputIndex));
        } else if (this.backendType == BackendType.TFLITE) {
            return new Tensor(this.tfliteInterpreter.getInputTensor(inputIndex));
        } else {
            throw new UnsupportedOperationException("Internal error: Backend type " +
                    this.backendType.name() + " is not supported.");
        }
    }

    /**
     * Gets index of an output given the op name of the output.
     */
    public int getOutputIndex(String opName) {
        if (this.backendType == BackendType.KWAINN) {
            return this.kwainnInterpreter.getOutputIndex(opName);
        } else if (this.backendType == BackendType.TFLITE) {
            return this.tfliteInterpreter.getOutputIndex(opName);
        } else {
            throw new UnsupportedOperationException("Internal error: Backend type " +
                    this.backendType.name() + " is not supported.");
        }
    }

    /**
     * Gets the Tensor associated with the provided output index.
     */
    public Tensor getOutputTensor(int outIndex) {
        if (this.backendType == BackendType.KWAINN) {
            return new Tensor(this.kwainnInterpreter.getOutputTensor(outIndex));
        } else if (this.backendType == BackendType.TFLITE) {
            return new Tensor(this.tfliteInterpreter.getOutputTensor(outIndex));
        } else {
            throw new UnsupportedOperationException("Internal error: Backend type " +
                    this.backendType.name() + " is not supported.");
        }
    }

    /**
     * Release resources associated with the {@code Interpreter}.
     */
    public void close() {
        // Releases the backend's resources; callers must not run or query this instance
        // afterwards.
        if (this.backendType == BackendType.KWAINN) {
            this.kwainnInterpreter.close();
        } else if (this.backendType == BackendType.TFLITE) {
            this.tfliteInterpreter.close();
        } else {
            throw new UnsupportedOperationException("Internal error: Backend type " +
                    this.backendType.name() + " is not supported.");
        }
    }
}

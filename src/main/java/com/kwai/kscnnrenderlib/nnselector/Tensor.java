/*
 * Puts one API over tensors from two backends. Each constructor stores the backend tensor and
 * records its source in backendType. Every accessor branches on that field and forwards the call
 * to the matching wrapped object, so only one of the two tensor fields is ever used.
 * Interpreter.getInputTensor and getOutputTensor build these wrappers from the tensors their
 * backend interpreter returns.
 */
package com.kwai.kscnnrenderlib.nnselector;

/**
 * A tensor backed by either the KwaiNN or the TFLite backend.
 */
public class Tensor {
    /**
     * Set only by the constructors and selects which of the two fields below the accessors read;
     * the field that does not match it is left null.
     */
    public BackendType backendType;
    /**
     * Non-null only when backendType is BackendType.KWAINN.
     */
    public com.kwai.kscnnrenderlib.kwainn.Tensor kwainnTensor;
    /**
     * Non-null only when backendType is BackendType.TFLITE, and holds a TensorFlow Lite tensor.
     */
    public org.tensorflow.lite.Tensor tfliteTensor;

    /**
     * Returns the type of an element in the {@code Tensor}.
     */
    public DataType dataType() {
        if (this.backendType == BackendType.KWAINN) {
            // The backend's type is mapped onto the shared DataType enum by constant name, so a
            // backend type whose name has no DataType constant makes valueOf throw
            // IllegalArgumentException.
            return DataType.valueOf(this.kwainnTensor.dataType().name());
        } else if (this.backendType == BackendType.TFLITE) {
            // Same name-based mapping as above, applied to the TensorFlow Lite data type.
            return DataType.valueOf(this.tfliteTensor.dataType().name());
        } else {
            // Reached only for a backend value other than the two handled; the message carries
            // that value's name.
            throw new UnsupportedOperationException("Internal error: Backend type " +
                    this.backendType.name() + " is not supported.");
        }
    }

    /**
     * Returns the name of the {@code Tensor}.
     */
    public String name() {
        if (this.backendType == BackendType.KWAINN) {
            return this.kwainnTensor.name();
        } else if (this.backendType == BackendType.TFLITE) {
            return this.tfliteTensor.name();
        } else {
            throw new UnsupportedOperationException("Internal error: Backend type " +
                    this.backendType.name() + " is not supported.");
        }
    }

    /**
     * Returns the size, in bytes, of the {@code Tensor} data.
     */
    public int numBytes() {
        if (this.backendType == BackendType.KWAINN) {
            return this.kwainnTensor.numBytes();
        } else if (this.backendType == BackendType.TFLITE) {
            return this.tfliteTensor.numBytes();
        } else {
            throw new UnsupportedOperationException("Internal error: Backend type " +
                    this.backendType.name() + " is not supported.");
        }
    }

    /**
     * Returns the number of dimensions of the {@code Tensor}.
     */
    public int numDimensions() {
        if (this.backendType == BackendType.KWAINN) {
            return this.kwainnTensor.numDimensions();
        } else if (this.backendType == BackendType.TFLITE) {
            return this.tfliteTensor.numDimensions();
        } else {
            throw new UnsupportedOperationException("Internal error: Backend type " +
                    this.backendType.name() + " is not supported.");
        }
    }

    /**
     * Returns the size of the underlying data in elements.
     */
    public int numElements() {
        if (this.backendType == BackendType.KWAINN) {
            return this.kwainnTensor.numElements();
        } else if (this.backendType == BackendType.TFLITE) {
            return this.tfliteTensor.numElements();
        } else {
            throw new UnsupportedOperationException("Internal error: Backend type " +
                    this.backendType.name() + " is not supported.");
        }
    }

    /**
     * Returns the {@code Tensor} shape as an array of ints.
     */
    public int[] shape() {
        if (this.backendType == BackendType.KWAINN) {
            // The array comes straight from the backend tensor; this wrapper makes no copy of its
            // own.
            return this.kwainnTensor.shape();
        } else if (this.backendType == BackendType.TFLITE) {
            return this.tfliteTensor.shape();
        } else {
            throw new UnsupportedOperationException("Internal error: Backend type " +
                    this.backendType.name() + " is not supported.");
        }
    }

    /**
     * The KWAINN wrapper; tfliteTensor stays null.
     */
    public Tensor(com.kwai.kscnnrenderlib.kwainn.Tensor kwainnTensor) {
        this.backendType = BackendType.KWAINN;
        this.kwainnTensor = kwainnTensor;
    }

    /**
     * The TFLITE wrapper; kwainnTensor stays null.
     */
    public Tensor(org.tensorflow.lite.Tensor tfliteTensor) {
        this.backendType = BackendType.TFLITE;
        this.tfliteTensor = tfliteTensor;
    }
}

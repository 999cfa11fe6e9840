// Part of the stand-in for the maker's log protos (com.kuaishou.client.log and
// com.kuaishou.protobuf.log), which no registry serves: the base of every stand-in message.
// It writes and reads a message's public fields in the protobuf wire format, numbering the
// fields by the order of their names, so a message the app saves (MessageNano.toByteArray)
// reads back (MessageNano.mergeFrom). Field types: int, long, boolean, float, double, String,
// byte[], messages, arrays of those, and maps (each entry a message: key 1, value 2).
package com.kuaishou.client.log.packages.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class LogMessageNano extends MessageNano {

    private static final int WIRETYPE_LENGTH_DELIMITED = 2;

    private static final Map<Class<?>, Field[]> FIELDS = new ConcurrentHashMap<>();

    /** The message's fields; the field number of fields[i] is i + 1. */
    private static Field[] fieldsOf(Class<?> cls) {
        return FIELDS.computeIfAbsent(cls, c -> {
            List<Field> list = new ArrayList<>();
            for (Field field : c.getDeclaredFields()) {
                int mods = field.getModifiers();
                if (Modifier.isPublic(mods) && !Modifier.isStatic(mods)) {
                    list.add(field);
                }
            }
            // Generated nano code takes each field number from the .proto, so renaming a field
            // there leaves the wire unchanged. Here a number is the field's place in name order,
            // so adding, removing or renaming a field shifts every field sorted after it, and
            // bytes saved earlier read back into other fields.
            list.sort(Comparator.comparing(Field::getName));
            return list.toArray(new Field[0]);
        });
    }

    @Override
    protected int computeSerializedSize() {
        int size = 0;
        Field[] fields = fieldsOf(getClass());
        try {
            for (int i = 0; i < fields.length; i++) {
                Object value = fields[i].get(this);
                if (value instanceof Map) {
                    for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                        int entrySize = entrySize(entry);
                        size += CodedOutputByteBufferNano.computeTagSize(i + 1)
                                + CodedOutputByteBufferNano.computeRawVarint32Size(entrySize) + entrySize;
                    }
                } else {
                    size += sizeOf(i + 1, fields[i].getType(), value);
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return size;
    }

    private static int sizeOf(int number, Class<?> type, Object value) {
        if (value == null) {
            return 0;
        }
        if (type.isArray() && type != byte[].class) {
            int size = 0;
            for (int i = 0, n = Array.getLength(value); i < n; i++) {
                Object element = Array.get(value, i);
                if (element != null) {
                    size += sizeOfValue(number, type.getComponentType(), element);
                }
            }
            return size;
        }
        return isDefault(value) ? 0 : sizeOfValue(number, type, value);
    }

    private static int entrySize(Map.Entry<?, ?> entry) {
        int size = 0;
        if (entry.getKey() != null) {
            size += sizeOfValue(1, entry.getKey().getClass(), entry.getKey());
        }
        if (entry.getValue() != null) {
            size += sizeOfValue(2, entry.getValue().getClass(), entry.getValue());
        }
        return size;
    }

    private static boolean isDefault(Object value) {
        return value.equals(0) || value.equals(0L) || value.equals(false) || value.equals(0f)
                || value.equals(0d) || value.equals("") || (value instanceof byte[] && ((byte[]) value).length == 0);
    }

    private static int sizeOfValue(int number, Class<?> type, Object value) {
        if (type == int.class || type == Integer.class) {
            return CodedOutputByteBufferNano.computeInt32Size(number, (Integer) value);
        } else if (type == long.class || type == Long.class) {
            return CodedOutputByteBufferNano.computeInt64Size(number, (Long) value);
        } else if (type == boolean.class || type == Boolean.class) {
            return CodedOutputByteBufferNano.computeBoolSize(number, (Boolean) value);
        } else if (type == float.class || type == Float.class) {
            return CodedOutputByteBufferNano.computeFloatSize(number, (Float) value);
        } else if (type == double.class || type == Double.class) {
            return CodedOutputByteBufferNano.computeDoubleSize(number, (Double) value);
        } else if (type == String.class) {
            return CodedOutputByteBufferNano.computeStringSize(number, (String) value);
        } else if (type == byte[].class) {
            return CodedOutputByteBufferNano.computeBytesSize(number, (byte[]) value);
        } else if (MessageNano.class.isAssignableFrom(type)) {
            return CodedOutputByteBufferNano.computeMessageSize(number, (MessageNano) value);
        }
        throw new IllegalStateException("unsupported log field type " + type);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        Field[] fields = fieldsOf(getClass());
        try {
            for (int i = 0; i < fields.length; i++) {
                Class<?> type = fields[i].getType();
                Object value = fields[i].get(this);
                if (value == null) {
                    continue;
                }
                if (value instanceof Map) {
                    for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                        output.writeTag(i + 1, WIRETYPE_LENGTH_DELIMITED);
                        output.writeRawVarint32(entrySize(entry));
                        if (entry.getKey() != null) {
                            writeValue(output, 1, entry.getKey().getClass(), entry.getKey());
                        }
                        if (entry.getValue() != null) {
                            writeValue(output, 2, entry.getValue().getClass(), entry.getValue());
                        }
                    }
                } else if (type.isArray() && type != byte[].class) {
                    for (int j = 0, n = Array.getLength(value); j < n; j++) {
                        Object element = Array.get(value, j);
                        if (element != null) {
                            writeValue(output, i + 1, type.getComponentType(), element);
                        }
                    }
                } else if (!isDefault(value)) {
                    writeValue(output, i + 1, type, value);
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void writeValue(CodedOutputByteBufferNano output, int number, Class<?> type, Object value)
            throws IOException {
        if (type == int.class || type == Integer.class) {
            output.writeInt32(number, (Integer) value);
        } else if (type == long.class || type == Long.class) {
            output.writeInt64(number, (Long) value);
        } else if (type == boolean.class || type == Boolean.class) {
            output.writeBool(number, (Boolean) value);
        } else if (type == float.class || type == Float.class) {
            output.writeFloat(number, (Float) value);
        } else if (type == double.class || type == Double.class) {
            output.writeDouble(number, (Double) value);
        } else if (type == String.class) {
            output.writeString(number, (String) value);
        } else if (type == byte[].class) {
            output.writeBytes(number, (byte[]) value);
        } else {
            output.writeMessage(number, (MessageNano) value);
        }
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        Field[] fields = fieldsOf(getClass());
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Only the field number picks the target field, and the declared Java type picks the
            // decoder; the tag's wire type is never compared. Generated nano code switches on the
            // whole tag, so it skips a field whose wire type does not match and also reads
            // repeated scalars in packed form, which this method does not handle.
            int number = WireFormatNano.getTagFieldNumber(tag);
            if (number < 1 || number > fields.length) {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
                continue;
            }
            Field field = fields[number - 1];
            try {
                Class<?> type = field.getType();
                if (Map.class.isAssignableFrom(type)) {
                    readEntry(input, field);
                } else if (type.isArray() && type != byte[].class) {
                    Class<?> component = type.getComponentType();
                    Object old = field.get(this);
                    int length = old == null ? 0 : Array.getLength(old);
                    // The array grows by one element per record and copies the old elements each
                    // time. Generated nano code counts the consecutive records first and grows
                    // once; the resulting array is the same.
                    Object grown = Array.newInstance(component, length + 1);
                    if (old != null) {
                        System.arraycopy(old, 0, grown, 0, length);
                    }
                    Array.set(grown, length, readValue(input, component, null));
                    field.set(this, grown);
                } else {
                    field.set(this, readValue(input, type, field.get(this)));
                }
            } catch (ReflectiveOperationException e) {
                throw new IOException(e);
            }
        }
    }

    /** Reads one map entry into the map field, keyed and valued by the map's type arguments. */
    @SuppressWarnings("unchecked")
    private void readEntry(CodedInputByteBufferNano input, Field field) throws IOException, ReflectiveOperationException {
        java.lang.reflect.Type[] args = ((java.lang.reflect.ParameterizedType) field.getGenericType()).getActualTypeArguments();
        Class<?> keyType = (Class<?>) args[0];
        Class<?> valueType = (Class<?>) args[1];
        int limit = input.pushLimit(input.readRawVarint32());
        Object key = null;
        Object value = null;
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                break;
            }
            int number = WireFormatNano.getTagFieldNumber(tag);
            if (number == 1) {
                key = readValue(input, keyType, null);
            } else if (number == 2) {
                value = readValue(input, valueType, null);
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                break;
            }
        }
        input.popLimit(limit);
        Map<Object, Object> map = (Map<Object, Object>) field.get(this);
        if (map == null) {
            map = new java.util.HashMap<>();
            field.set(this, map);
        }
        map.put(key, value);
    }

    private static Object readValue(CodedInputByteBufferNano input, Class<?> type, Object current)
            throws IOException, ReflectiveOperationException {
        if (type == int.class || type == Integer.class) {
            return input.readInt32();
        } else if (type == long.class || type == Long.class) {
            return input.readInt64();
        } else if (type == boolean.class || type == Boolean.class) {
            return input.readBool();
        } else if (type == float.class || type == Float.class) {
            return input.readFloat();
        } else if (type == double.class || type == Double.class) {
            return input.readDouble();
        } else if (type == String.class) {
            return input.readString();
        } else if (type == byte[].class) {
            return input.readBytes();
        }
        MessageNano message = current instanceof MessageNano
                ? (MessageNano) current : (MessageNano) type.getDeclaredConstructor().newInstance();
        input.readMessage(message);
        return message;
    }

    /** The message with every field back at its default. */
    public LogMessageNano clear() {
        try {
            LogMessageNano fresh = getClass().getDeclaredConstructor().newInstance();
            for (Field field : fieldsOf(getClass())) {
                field.set(this, field.get(fresh));
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        cachedSize = -1;
        return this;
    }
}

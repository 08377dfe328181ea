/*
 * Gson factory that handles every List type. It reads a JSON array as usual and reads an object's
 * values, in order, as list entries while dropping the keys. Any other token becomes an empty
 * list. It always writes an ordinary array.
 */
package com.brivenex.myike.component;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads a list the server may send as an array, as an object of entries ({"0":{...},"1":{...}}),
 * or as anything else for "no entries" ("", false, null). Writes an array.
 */
public class ListTypeAdapterFactory implements TypeAdapterFactory {

    @Override
    @SuppressWarnings("unchecked")
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        // Returning null tells Gson this factory does not handle the type, so Gson tries the next
        // factory.
        if (!List.class.isAssignableFrom(type.getRawType())) {
            return null;
        }
        // A raw List has no type argument, so its elements go through Gson's adapter for Object.
        Type elementType = type.getType() instanceof ParameterizedType
                ? ((ParameterizedType) type.getType()).getActualTypeArguments()[0] : Object.class;
        TypeAdapter<Object> elementAdapter = (TypeAdapter<Object>) gson.getAdapter(TypeToken.get(elementType));
        return (TypeAdapter<T>) new TypeAdapter<List<Object>>() {
            @Override
            public void write(JsonWriter out, List<Object> list) throws IOException {
                if (list == null) {
                    out.nullValue();
                    return;
                }
                out.beginArray();
                for (Object element : list) {
                    elementAdapter.write(out, element);
                }
                out.endArray();
            }

            @Override
            public List<Object> read(JsonReader in) throws IOException {
                List<Object> list = new ArrayList<>();
                JsonToken token = in.peek();
                if (token == JsonToken.BEGIN_ARRAY) {
                    in.beginArray();
                    while (in.hasNext()) {
                        list.add(elementAdapter.read(in));
                    }
                    in.endArray();
                } else if (token == JsonToken.BEGIN_OBJECT) {
                    // Example: {"0":{"a":1},"1":{"a":2}} gives two elements in the order written;
                    // the names "0" and "1" are read and dropped.
                    in.beginObject();
                    while (in.hasNext()) {
                        in.nextName();
                        list.add(elementAdapter.read(in));
                    }
                    in.endObject();
                } else {
                    // skipValue consumes the whole value, such as "", false or null, so the reader
                    // stays in step for the next field, and the caller gets an empty list rather
                    // than null.
                    in.skipValue();
                }
                return list;
            }
        };
    }
}

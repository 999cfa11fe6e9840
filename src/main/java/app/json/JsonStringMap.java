package app.json;

import com.google.gson.Gson;

import java.util.Map;

import reflect.TypeToken2;

public class JsonStringMap {

    public static final Map<String,String> values = new Gson().fromJson("",new TypeToken2<Map<String, String>>(){}.getType());

    }

/*
 * Converts between Retrofit bodies and JSON with Gson, checking each response against the common
 * envelope before decoding it. The response converter reads the body into a string and parses it
 * as CernoHttpCommonResponse. It throws on an expired session, after broadcasting
 * "validity_broadcast", on errCode 3001, and on any other non-OK status. Only when none of these
 * apply does it decode the same string with the adapter for the declared type. The request
 * converter writes values as UTF-8 JSON. Both inner converters keep the Gson and the TypeAdapter
 * that the factory looked up for the call's type.
 */
package app.network.api;

import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.eltalix.smart.property.app.App;

import app.util.LogUtils;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.util.List;

import net.talretra.framework.exception.IgnoreRunTimeError;
import net.talretra.framework.rx.model.BaseModel;
import net.talretra.framework.rx.response.CernoHttpCommonResponse;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import okio.Buffer;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class ResponseConverterFactory extends Converter.Factory {
    public static final Charset utf8Charset = Charset.forName("UTF-8");

    /**
     * Content type attached to every body that RequestBodyConverter builds.
     */
    public static final MediaType jsonMediaType =
            MediaType.parse("application/json; charset=UTF-8");
    public final Gson gson;

    public static Charset getUtf8Charset() {
        return utf8Charset;
    }

    public static MediaType getJsonMediaType() {
        return jsonMediaType;
    }

    public static ResponseConverterFactory create(Gson gson) {
        return new ResponseConverterFactory(gson);
    }

    /**
     * Rejecting null here makes a bad setup fail when the factory is built, not on the first
     * request.
     */
    public ResponseConverterFactory(Gson gson) {
        if (gson == null) {
            throw new NullPointerException("gson == null");
        }
        this.gson = gson;
    }


    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        // The adapter matches the declared parameter type, so generic bodies keep their type
        // arguments when serialised.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new RequestBodyConverter<>(gson, adapter);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
                                                            Retrofit retrofit) {
        // Type is the full declared result, e.g. CernoHttpCommonResponse<List<BuildFloorModel>>,
        // so the adapter decodes the envelope and its payload together.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new ResponseBodyConverter<>(gson, adapter);
    }


    public final class ResponseBodyConverter<T> implements Converter<ResponseBody, T> {
        public final Gson gson;
        public final TypeAdapter<T> typeAdapter;

        public ResponseBodyConverter(Gson gson, TypeAdapter<T> typeAdapter) {
            this.gson = gson;
            this.typeAdapter = typeAdapter;
        }

        @Override
        public T convert(ResponseBody value) throws IOException {
            // string() reads the whole body into memory and can be consumed only once. That is why
            // the success path later rebuilds a reader from this string.
            String responseString = value.string();
            LogUtils.info("responseString = " + responseString);

            // A null or empty body closes the response and throws, so subscribers receive onError
            // instead of a null value.
            if (TextUtils.isEmpty(responseString)) {
                value.close();
                throw new RuntimeException("后台返回数异常(为空)");
            }
            // This raw parse only reads the status fields; the typed payload is decoded from the
            // same string further down.
            CernoHttpCommonResponse response = gson.fromJson(responseString, CernoHttpCommonResponse.class);
            //有效期

            if (response.isNotValidity()) {
                LogUtils.info("responseString = " + responseString);
                value.close();
                // The app-wide broadcast lets any registered receiver react to session expiry. The
                // exception then ends this call with the fixed message.
                Intent intent = new Intent("validity_broadcast");
                App.getInstance().sendBroadcast(intent);
                throw new IgnoreRunTimeError("用户数据已过期，请重新登录");
            } else if (response.getErrCode() == 3001) {
                throw new RuntimeException("商品已下架");
            } else if (!response.isResponseOK()) {
                value.close();
                LogUtils.info("responseString = " + responseString);
                // Builds a fallback message from data. For a non-empty list, the first element is
                // read as a BaseModel. Any other non-null data is read as a BaseModel itself. Null
                // data or an empty list leaves a fresh BaseModel. Example: blank errDesc with data
                // [{"msgDetail":"x"}] throws "x".
                CernoHttpCommonResponse item_response = new Gson().fromJson(responseString, CernoHttpCommonResponse.class);
                BaseModel item_basModel = new BaseModel();
                if (item_response.getData() instanceof List) {
                    List item_list = (List) item_response.getData();
                    if (item_list.size() > 0) {
                        String json = new Gson().toJson(item_list.get(0));
                        item_basModel = new Gson().fromJson(json, BaseModel.class);
                    }
                } else if (item_response.getData() instanceof Object) {
                    String json = new Gson().toJson(item_response.getData());
                    if (!TextUtils.isEmpty(json)) {
                        item_basModel = new Gson().fromJson(json, BaseModel.class);
                    }
                }
                // A non-empty errDesc wins; only a blank errDesc falls back to the msgDetail taken
                // from data.
                if (TextUtils.isEmpty(response.getErrDesc())) {
                    String temp = TextUtils.isEmpty(response.getErrDesc()) ? item_basModel.getMsgDetail() : response.getErrDesc();
                    throw new RuntimeException(temp);
                } else {
                    throw new RuntimeException(response.getErrDesc());
                }


            }

            LogUtils.info("responseString = " + responseString);

            // The Content-Type charset is used when present, else UTF-8. The string is encoded
            // back with that same charset so the reader decodes it to identical text.
            MediaType contentType = value.contentType();
            Charset charset = contentType != null ? contentType.charset(getUtf8Charset())
                    : getUtf8Charset();
            ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(responseString.getBytes(charset));
            InputStreamReader inputStreamReader = new InputStreamReader(byteArrayInputStream, charset);
            JsonReader jsonReader = gson.newJsonReader(inputStreamReader);
            // finally closes the body even when the adapter throws on malformed or mismatched
            // JSON.
            try {
                return typeAdapter.read(jsonReader);
            } finally {
                value.close();
            }
        }
    }

    public final class RequestBodyConverter<T> implements Converter<T, RequestBody> {
        public final Gson gson;
        public final TypeAdapter<T> adapter;

        public RequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
            this.gson = gson;
            this.adapter = adapter;
        }

        @Override
        public RequestBody convert(T value) throws IOException {
            Buffer buffer = new Buffer();
            // Gson writes UTF-8 text into an in-memory okio Buffer rather than a stream over the
            // network.
            OutputStreamWriter writer = new OutputStreamWriter(buffer.outputStream(), getUtf8Charset());
            JsonWriter jsonWriter = gson.newJsonWriter(writer);
            adapter.write(jsonWriter, value);
            // Closing flushes the writer's buffered characters into the Buffer; reading bytes
            // before this could lose the tail of the JSON.
            jsonWriter.close();
            // The finished bytes are copied out of the Buffer and sent with the JSON UTF-8 media
            // type.
            return RequestBody.create(getJsonMediaType(), buffer.readByteString());
        }
    }
}

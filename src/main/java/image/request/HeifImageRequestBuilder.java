package image.request;

public class HeifImageRequestBuilder extends nd.c_2 {

    public String uniqueKey = "undefine";
    @Override
    public nd.b_2 a() {
        HeifImageRequest request = new HeifImageRequest(this);
        return request;
    }
}

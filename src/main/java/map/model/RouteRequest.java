package map.model;

import java.io.Serializable;
import java.util.List;

/** A route search: who asks (biz, subBiz), from where to where, when (seconds; 0 means now) and by which transport types. */
public class RouteRequest implements Serializable {
    public String mBiz;
    public String mSubBiz;
    public LatLng mOrigin;
    public LatLng mDestination;
    public long mDepartureTime;
    public List<String> mTransportTypes;
}

package nqe;

/**
 * Told of each network-quality prediction the network stack asks for, with the two values it
 * passes.
 */
public interface NqePredictListener {

    void onPredict(String s, String s1);
}

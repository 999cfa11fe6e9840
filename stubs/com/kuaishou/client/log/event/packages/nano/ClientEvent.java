// Stands in for the ClientEvent messages of the maker's log protos (com.kuaishou.client.log),
// which no registry serves: nano messages with the fields the app fills, written and read
// by LogMessageNano. The nested int-constant types name no constants the app uses.
package com.kuaishou.client.log.event.packages.nano;

import com.kuaishou.client.log.content.packages.nano.ClientContent;
import com.kuaishou.client.log.packages.nano.LogMessageNano;

/**
 * Map fields here start as empty HashMaps, whereas protobuf-nano generated code leaves a map field
 * null until it is set or parsed; like the ClientContent messages, these declare no clear() or
 * static parseFrom of their own, which generated nano messages each carry.
 */
public final class ClientEvent {

    private ClientEvent() {
    }

    public static final class AggregationMetric extends LogMessageNano {

        private static final AggregationMetric[] EMPTY = new AggregationMetric[0];

        public static AggregationMetric[] emptyArray() {
            return EMPTY;
        }

        public String biz = "";
        /**
         * Starts as an empty HashMap, so put works at once; in generated nano code this field
         * would be null, and a caller would have to create the map first.
         */
        public java.util.Map<String, String> labels = new java.util.HashMap<>();
        public String name = "";
        public java.util.Map<String, Double> values = new java.util.HashMap<>();
    }

    public static final class AggregationMetricEvent extends LogMessageNano {

        private static final AggregationMetricEvent[] EMPTY = new AggregationMetricEvent[0];

        public static AggregationMetricEvent[] emptyArray() {
            return EMPTY;
        }

        public AggregationMetric[] metrics = AggregationMetric.emptyArray();
    }

    public static final class AreaPackage extends LogMessageNano {

        private static final AreaPackage[] EMPTY = new AreaPackage[0];

        public static AreaPackage[] emptyArray() {
            return EMPTY;
        }

        public String name = "";
        public String params = "";
    }

    public static final class ClickEvent extends LogMessageNano {

        private static final ClickEvent[] EMPTY = new ClickEvent[0];

        public static ClickEvent[] emptyArray() {
            return EMPTY;
        }

        public ClientContent.ContentPackage contentPackage = null;
        public int direction = 0;
        public ElementPackage elementPackage = null;
        public int type = 0;
        public UrlPackage urlPackage = null;
    }

    public static final class CustomEvent extends LogMessageNano {

        private static final CustomEvent[] EMPTY = new CustomEvent[0];

        public static CustomEvent[] emptyArray() {
            return EMPTY;
        }

        public interface CustomEventBiz {
        }
    }

    public static final class ElementPackage extends LogMessageNano {

        private static final ElementPackage[] EMPTY = new ElementPackage[0];

        public static ElementPackage[] emptyArray() {
            return EMPTY;
        }

        public int action = 0;
        public String action2 = "";
        public int index = 0;
        public String name = "";
        public String params = "";
        public int status = 0;
        public int type = 0;
        public double value = 0d;
    }

    public static final class EventPackage extends LogMessageNano {

        private static final EventPackage[] EMPTY = new EventPackage[0];

        public static EventPackage[] emptyArray() {
            return EMPTY;
        }

        public ClickEvent clickEvent = null;
        public FirstLaunchEvent firstLaunchEvent = null;
        public LaunchEvent launchEvent = null;
        public ShowEvent showEvent = null;
    }

    public static final class ExceptionEvent extends LogMessageNano {

        private static final ExceptionEvent[] EMPTY = new ExceptionEvent[0];

        public static ExceptionEvent[] emptyArray() {
            return EMPTY;
        }

        public String androidPatchBaseVersion = "";
        public String androidPatchVersion = "";
        public String message = "";
        public int type = 0;
        public String userActionTrace = "";
    }

    public static final class ExpTagTransList extends LogMessageNano {

        private static final ExpTagTransList[] EMPTY = new ExpTagTransList[0];

        public static ExpTagTransList[] emptyArray() {
            return EMPTY;
        }

        public String[] expTagTrans = new String[0];
    }

    public static final class FirstLaunchEvent extends LogMessageNano {

        private static final FirstLaunchEvent[] EMPTY = new FirstLaunchEvent[0];

        public static FirstLaunchEvent[] emptyArray() {
            return EMPTY;
        }
    }

    public static final class LaunchEvent extends LogMessageNano {

        private static final LaunchEvent[] EMPTY = new LaunchEvent[0];

        public static LaunchEvent[] emptyArray() {
            return EMPTY;
        }

        public boolean cold = false;
        public String detail = "";
        public int source = 0;

        public interface Source {
        }
    }

    public static final class MetricEvent extends LogMessageNano {

        private static final MetricEvent[] EMPTY = new MetricEvent[0];

        public static MetricEvent[] emptyArray() {
            return EMPTY;
        }

        public String biz = "";
        /**
         * An empty HashMap here, where generated nano code would leave it null.
         */
        public java.util.Map<String, String> labels = new java.util.HashMap<>();
        public String name = "";
        public double value = 0d;
    }

    public static final class ResultPackage extends LogMessageNano {

        private static final ResultPackage[] EMPTY = new ResultPackage[0];

        public static ResultPackage[] emptyArray() {
            return EMPTY;
        }

        public int code = 0;
        public int domain = 0;
        public String message = "";
    }

    public static final class ShowEvent extends LogMessageNano {

        private static final ShowEvent[] EMPTY = new ShowEvent[0];

        public static ShowEvent[] emptyArray() {
            return EMPTY;
        }

        public int action = 0;
        public ClientContent.ContentPackage contentPackage = null;
        public ElementPackage elementPackage = null;
        public int type = 0;
        public UrlPackage urlPackage = null;
    }

    public static final class UrlPackage extends LogMessageNano {

        private static final UrlPackage[] EMPTY = new UrlPackage[0];

        public static UrlPackage[] emptyArray() {
            return EMPTY;
        }

        public ExpTagTransList expTagList = null;
        public int page = 0;
        public String page2 = "";
        public String params = "";
        public String userRouteTrace = "";
        public int category = 0;
        public String subPages = "";
        public String identity = "";
    }
}

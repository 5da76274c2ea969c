/*
 * Defines analytics events as singletons over EventPayload. Each event class has a private
 * constructor and one INSTANCE, and returns a fixed event name. Parameters come from the shared
 * EventParamsMapper.
 */
package app.analytics3;

import java.util.Map;

import tracking2.EventPayload;

public interface AnalyticsEvent extends EventPayload {

    // Shared parameter building for the events below.
    abstract class EventParamsMapper {

        /**
         * Delegates to EventPayload's DefaultImpls.getParams, so both events reuse the interface's
         * default parameters instead of building their own.
         */
        public static Map buildParams(AnalyticsEvent analyticsEvent) {
            return EventPayload.DefaultImpls.getParams(analyticsEvent);
        }
    }

    public final class BannerShownEvent implements AnalyticsEvent {

        public static final BannerShownEvent INSTANCE = new BannerShownEvent();

        private BannerShownEvent() {
        }

        @Override
        public String getEventName() {
            return "selterix ss2 sunset banner shown";
        }

        @Override
        public Map getParams() {
            return EventParamsMapper.buildParams(this);
        }
    }

    public final class BannerClickEvent implements AnalyticsEvent {

        public static final BannerClickEvent INSTANCE = new BannerClickEvent();

        private BannerClickEvent() {
        }

        @Override
        public String getEventName() {
            return "selterix ss2 sunset banner clicked";
        }

        @Override
        public Map getParams() {
            return EventParamsMapper.buildParams(this);
        }
    }

}

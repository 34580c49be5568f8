/*
 * Registers named event callbacks on an activity; each getInstance call wraps the activity in a
 * new holder, and on passes the event name and callback to the activity.
 */
package teldevik.com.tap.commons;

import teldevik.com.tap.CustomException;

public class EventListener {

    ActivityContainer activityContainer;
    private EventListener(BaseActivity activity) {
        activityContainer=new ActivityContainer(activity);
    }

    public static EventListener getInstance(BaseActivity activity){
        return new EventListener(activity);
    }

    public void on(String event,EventCallback callback) throws CustomException {
        // Throws CustomException when the holder can no longer supply the activity.
        activityContainer.getActivity().registerEvent(event,callback);
    }

    public interface EventCallback{
        public void onEvent(String model);
    }
}

package poll;

import events.PollEvent;

import java.util.ArrayList;

import handlers.EventHandlers;
import logging.Logger;
import kotlin.jvm.functions.Function1;

public abstract class BridgeEvents {
   /**
    * Starts as EventHandlers.DEFAULT and may be reassigned.
    */
   public static Function1 eventHandler;

   public static String eventSource;

   public static String eventTag;

   public static String eventLabel;

   public static String eventName;

   public static ArrayList pendingEvents;
   // The app's name in share texts and the base URL of the form web view; set at start.
   public static String userFacingAppName;
   public static String bridgeFormWebBaseUrl;

   // The handler returns false when it did not take the event.
   public static void dispatchEvent(PollEvent event) {
      // The result must be a non-null Boolean, since the cast and unboxing throw otherwise. A
      // refused event is only logged.
      if (!((Boolean)eventHandler.invoke(event)).booleanValue()) {
         Logger.log("No Event handler has been registered for " + event);
      }

   }

   static {
      eventHandler = EventHandlers.DEFAULT;
   }
}

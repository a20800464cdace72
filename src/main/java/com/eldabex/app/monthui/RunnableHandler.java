/*
 * Defers Runnables to a later turn of one shared Handler's message loop by wrapping each in a
 * Message tagged with the Post code, which handleMessage unwraps and runs.
 */
package com.eldabex.app.monthui;

import android.os.Handler;
import android.os.Message;

public class RunnableHandler {

    /**
     * Built during class initialisation with the no-argument Handler constructor, so it binds to
     * the Looper of the thread that first touches this class.
     */
    private static final Handler handler = new PostHandler();
    private static final int Post=1000;

    private static class PostHandler extends Handler{

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case Post:
                    if (msg.obj!=null) {
                        Runnable runnable= (Runnable) msg.obj;
                        runnable.run();
                    }
                    break;
            }
        }
    }


    // Runs the task on the handler's thread after a delay of about one frame (16 ms).
    public static void post(Runnable runnable){
        Message msg = new Message();
        msg.what = Post;
        msg.obj = runnable;
        handler.sendMessageDelayed(msg,16);
    }


}

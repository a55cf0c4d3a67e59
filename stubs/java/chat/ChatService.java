// Stand-in for the chat (IM) service SDK, which no registry serves: only what this app needs.
package chat;

import android.content.Context;
import android.widget.Toast;

/** Records the signed-in IM account and opens a conversation by saying so. */
public class ChatService {

    private static String sAccount;

    public static boolean isLoggedIn() {
        return sAccount != null;
    }

    public static void login(String account) {
        sAccount = account;
    }

    public static void openConversation(Context context, String account) {
        Toast.makeText(context, "已打开与" + account + "的会话", Toast.LENGTH_SHORT).show();
    }
}

// Stand-in for the Crisp chat SDK's chat screen: a plain screen that names the configured website.
// The chat service itself is not rebuilt here.
package im.crisp.client;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class ChatActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("Live chat (" + Crisp.getWebsiteId() + ")");
        setContentView(text);
    }
}

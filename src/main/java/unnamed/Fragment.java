package unnamed;

import android.content.Intent;

public interface Fragment {
    void onActivityResult(int requestCode, int resultCode, Intent data);
}

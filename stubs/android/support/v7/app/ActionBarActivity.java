// Stand-in for the support library's ActionBarActivity (appcompat before 26; the served appcompat 28 no longer has it): the same activity as AppCompatActivity.
package android.support.v7.app;

@Deprecated
public class ActionBarActivity extends AppCompatActivity {
}

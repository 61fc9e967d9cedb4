// Stand-in for the runtime library's ListViewWrapper: a ListView whose rows copy a template
// (label colour, size, gravity and place; image size; item height) when they are shown.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;

public class ListViewWrapper extends ViewWrapper<ListViewWrapper.SimpleListView> {

    @Override
    public void innerInitialize(final BA ba, final String eventName) {
        super.innerInitialize(ba, eventName);
        getObject().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ba.raiseEvent(ListViewWrapper.this, eventName + "_itemclick", position, GetItem(position));
            }
        });
    }

    public TwoLinesAndBitmapLayout getTwoLinesAndBitmap() {
        return getObject().twoLinesAndBitmap;
    }

    /**
     * No row in this stub is built from this template, since rows always copy the
     * two-lines-and-bitmap one, whereas the library uses it for single-line items.
     */
    public SingleLineLayout getSingleLineLayout() {
        return getObject().singleLine;
    }

    /** Adds a row; its value is its first line. */
    public void AddTwoLinesAndBitmap(CharSequence text1, CharSequence text2, Bitmap bitmap) {
        getObject().items.add(new Object[] {text1, text2, bitmap});
        getObject().adapter.notifyDataSetChanged();
    }

    public Object GetItem(int index) {
        return getObject().items.get(index)[0].toString();
    }

    public int getSize() {
        return getObject().items.size();
    }

    public void SetSelection(int position) {
        getObject().setSelection(position);
    }

    private static LabelWrapper label(Context c, int left, int top, int width, int height) {
        LabelWrapper l = new LabelWrapper();
        l.setObject(new TextView(c));
        l.getObject().setLayoutParams(new BALayout.LayoutParams(left, top, width, height));
        l.setTextSize(18);
        return l;
    }

    public static class SingleLineLayout {
        public final LabelWrapper Label;

        SingleLineLayout(Context c) {
            Label = label(c, Common.DipToCurrent(10), 0, ViewGroup.LayoutParams.MATCH_PARENT, Common.DipToCurrent(50));
            Label.getObject().setGravity(android.view.Gravity.CENTER_VERTICAL);
        }
    }

    public static class TwoLinesAndBitmapLayout {
        public final LabelWrapper Label;
        public final LabelWrapper SecondLabel;
        public final ImageViewWrapper ImageView;
        private int itemHeight = Common.DipToCurrent(60);

        TwoLinesAndBitmapLayout(Context c) {
            Label = label(c, Common.DipToCurrent(60), 0, ViewGroup.LayoutParams.MATCH_PARENT, Common.DipToCurrent(35));
            SecondLabel = label(c, Common.DipToCurrent(60), Common.DipToCurrent(35), ViewGroup.LayoutParams.MATCH_PARENT, Common.DipToCurrent(25));
            SecondLabel.setTextSize(14);
            ImageView = new ImageViewWrapper();
            ImageView.setObject(new android.widget.ImageView(c));
            ImageView.getObject().setLayoutParams(new BALayout.LayoutParams(Common.DipToCurrent(5), Common.DipToCurrent(5),
                    Common.DipToCurrent(50), Common.DipToCurrent(50)));
        }

        public int getItemHeight() {
            return itemHeight;
        }

        public void setItemHeight(int height) {
            itemHeight = height;
        }
    }

    public static class SimpleListView extends ListView {
        final ArrayList<Object[]> items = new ArrayList<Object[]>();
        final TwoLinesAndBitmapLayout twoLinesAndBitmap;
        final SingleLineLayout singleLine;
        final BaseAdapter adapter = new BaseAdapter() {
            public int getCount() {
                return items.size();
            }

            public Object getItem(int position) {
                return items.get(position)[0];
            }

            public long getItemId(int position) {
                return position;
            }

            public View getView(int position, View convertView, ViewGroup parent) {
                return row(items.get(position));
            }
        };

        public SimpleListView(Context context, AttributeSet attrs) {
            super(context, attrs);
            twoLinesAndBitmap = new TwoLinesAndBitmapLayout(context);
            singleLine = new SingleLineLayout(context);
            setAdapter(adapter);
        }

        private static TextView copy(TextView template, CharSequence text) {
            TextView t = new TextView(template.getContext());
            BALayout.LayoutParams lp = (BALayout.LayoutParams) template.getLayoutParams();
            t.setLayoutParams(new BALayout.LayoutParams(lp.left, lp.top, lp.width, lp.height));
            t.setTextColor(template.getTextColors());
            t.setTextSize(TypedValue.COMPLEX_UNIT_PX, template.getTextSize());
            t.setGravity(template.getGravity());
            t.setText(text);
            return t;
        }

        private View row(Object[] item) {
            TwoLinesAndBitmapLayout tl = twoLinesAndBitmap;
            BALayout row = new BALayout(getContext());
            row.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, tl.itemHeight));
            ImageView image = new ImageView(getContext());
            BALayout.LayoutParams lp = (BALayout.LayoutParams) tl.ImageView.getObject().getLayoutParams();
            image.setLayoutParams(new BALayout.LayoutParams(lp.left, lp.top, lp.width, lp.height));
            image.setScaleType(ImageView.ScaleType.FIT_XY);
            image.setImageBitmap((Bitmap) item[2]);
            row.addView(image);
            row.addView(copy(tl.Label.getObject(), (CharSequence) item[0]));
            row.addView(copy(tl.SecondLabel.getObject(), (CharSequence) item[1]));
            return row;
        }
    }
}

/*
 * Connects an e-book's TOCTree hierarchy to a ListView through the ZLTreeAdapter base class,
 * drawing each visible entry with its icon and text and highlighting the entry set by
 * setSelectedItemz. Running an entry lets the base class handle it first; when that returns false,
 * openBookText notifies the click listener and moves the reader to the entry's paragraph. Entries
 * with children also get a context menu to expand or collapse them or to read their text.
 */
package com.zaldevex.reader.view.adapter;

import android.graphics.Color;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.zaldevex.reader.R;
import com.zaldevex.reader.view.inter.CataLogItemClickListener;

import org.geometerplus.android.fbreader.ZLTreeAdapter;
import org.geometerplus.android.util.ViewUtil;
import org.geometerplus.fbreader.bookmodel.TOCTree;
import org.geometerplus.fbreader.fbreader.FBReaderApp;
import org.geometerplus.zlibrary.core.application.ZLApplication;
import org.geometerplus.zlibrary.core.resources.ZLResource;
import org.geometerplus.zlibrary.core.tree.ZLTree;

public class TOCAdapter extends ZLTreeAdapter {
    private CataLogItemClickListener catalogItemClick;

    public TOCAdapter(TOCTree root, ListView treeView, CataLogItemClickListener catalogItemClick) {
        super(treeView, root);
        this.catalogItemClick = catalogItemClick;
    }

    public TOCTree getRoot() {
        return (TOCTree) Root;
    }

    /**
     * Menu item ids for toggling a subtree and for reading its text.
     */
    private static final int PROCESS_TREE_ITEM_ID = 0;
    private static final int READ_BOOK_ITEM_ID = 1;
    /**
     * Compared by reference in getView; setting it does not refresh the list by itself.
     */
    private ZLTree<?> mySelectedItem = null;

    public void setSelectedItemz(ZLTree<?> selectedItemz) {
        this.mySelectedItem = selectedItemz;
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo menuInfo) {
        final int position = ((AdapterView.AdapterContextMenuInfo) menuInfo).position;
        final TOCTree tree = (TOCTree) getItem(position);
        // Leaf entries get no menu items. The first item's label depends on isOpen: an open entry
        // offers collapseTree and a closed one expandTree.
        if (tree.hasChildren()) {
            menu.setHeaderTitle(tree.getText());
            final ZLResource resource = ZLResource.resource("tocView");
            menu.add(0, PROCESS_TREE_ITEM_ID, 0, resource.getResource(isOpen(tree) ? "collapseTree" : "expandTree").getValue());
            menu.add(0, READ_BOOK_ITEM_ID, 0, resource.getResource("readText").getValue());
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates against the parent without attaching, so the row gets the ListView's layout
        // params and the ListView adds the row itself.
        final View view = convertView != null ? convertView : LayoutInflater.from(parent.getContext()).inflate(R.layout.toc_tree_item, parent, false);
        final TOCTree tree = (TOCTree) getItem(position);
        setIcon(ViewUtil.findImageView(view, R.id.toc_tree_item_icon), tree);
        final TextView textView = ViewUtil.findTextView(view, R.id.toc_tree_item_text);
        textView.setText(tree.getText());
        if (tree == mySelectedItem) {
            textView.setTextColor(Color.parseColor(view.getContext().getString(R.color.common)));
        } else {
            textView.setTextColor(Color.parseColor("#333333"));
        }
        return view;
    }

    void openBookText(TOCTree tree) {
        final TOCTree.Reference reference = tree.getReference();
        // Entries without a reference do nothing, the listener included. Otherwise the listener is
        // called first, then an invisible bookmark is added before gotoPosition moves to the start
        // of the referenced paragraph, the text view is shown and the new position is stored.
        if (reference != null) {
            catalogItemClick.cataLogItemClick();
            final FBReaderApp fbreader = (FBReaderApp) ZLApplication.Instance();
            fbreader.addInvisibleBookmark();
            fbreader.BookTextView.gotoPosition(reference.ParagraphIndex, 0, 0);
            fbreader.showBookTextView();
            fbreader.storePosition();
        }
    }

    @Override
    protected boolean runTreeItem(ZLTree<?> tree) {
        // Returns true in every case, so callers see the item as handled whether the base class
        // acted or the text was opened.
        if (!super.runTreeItem(tree)) {
            openBookText((TOCTree) tree);
        }
        return true;
    }
}

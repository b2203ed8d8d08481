// Stand-in for the courier IM SDK (outside code, not served): the quick-reply board: the user's phrases (tap writes one into the chat input,
// long tap deletes it) and a field to add one. Adding and deleting go through the given handlers.
package com.milavan.wireless.im.ui.phrase;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.milavan.wireless.im.phrase.FavoritePhrase;
import com.milavan.wireless.im.phrase.rpc.PhraseAdd;
import com.milavan.wireless.im.phrase.rpc.PhraseDelete;
import com.milavan.wireless.im.support.Action;

import java.util.ArrayList;
import java.util.List;

public class PhraseFragment extends Fragment {
    private final List<FavoritePhrase> phrases = new ArrayList<FavoritePhrase>();
    private EditText input;
    private PhraseAdd addHandler;
    private PhraseDelete deleteHandler;
    private ArrayAdapter<String> adapter;

    public static PhraseFragment newInstance(String source) {
        PhraseFragment fragment = new PhraseFragment();
        Bundle args = new Bundle();
        args.putString("source", source);
        fragment.setArguments(args);
        return fragment;
    }

    public void setInput(EditText input) {
        this.input = input;
    }

    public void setAddHandler(PhraseAdd addHandler) {
        this.addHandler = addHandler;
    }

    public void setDeleteHandler(PhraseDelete deleteHandler) {
        this.deleteHandler = deleteHandler;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        ListView list = new ListView(inflater.getContext());
        adapter = new ArrayAdapter<String>(inflater.getContext(), android.R.layout.simple_list_item_1);
        list.setAdapter(adapter);
        refresh();
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (input != null) {
                    input.setText(phrases.get(position).content);
                }
            }
        });
        list.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                final FavoritePhrase phrase = phrases.get(position);
                if (deleteHandler != null) {
                    deleteHandler.delete(phrase, new Action<Boolean>() {
                        @Override
                        public void done(Boolean ok) {
                            if (Boolean.TRUE.equals(ok)) {
                                phrases.remove(phrase);
                                refresh();
                            }
                        }
                    });
                }
                return true;
            }
        });
        LinearLayout addRow = new LinearLayout(inflater.getContext());
        final EditText newPhrase = new EditText(inflater.getContext());
        Button add = new Button(inflater.getContext());
        add.setText("添加");
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = newPhrase.getText().toString().trim();
                if (TextUtils.isEmpty(content) || addHandler == null) {
                    return;
                }
                addHandler.add(content, new Action<FavoritePhrase>() {
                    @Override
                    public void done(FavoritePhrase phrase) {
                        if (phrase != null) {
                            phrases.add(phrase);
                            refresh();
                            newPhrase.setText("");
                        }
                    }
                });
            }
        });
        addRow.addView(newPhrase, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        addRow.addView(add);
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(addRow);
        return root;
    }

    private void refresh() {
        if (adapter == null) {
            return;
        }
        List<String> texts = new ArrayList<String>();
        for (FavoritePhrase phrase : phrases) {
            texts.add(phrase.content);
        }
        adapter.clear();
        adapter.addAll(texts);
    }
}

/*
 * Lets the user filter articles by a label and an author and hosts an ArticleListFragment showing
 * the matching list in a child container. Tapping either parameter asks ClassifyViewModel to load
 * the grouped choices, and the observed LiveData opens a SelectParamDialog. A pick, a clear button
 * or a result from the author search screen updates labelId or authorId and replaces the child
 * fragment with a new one built from both ids. Every change reloads with the current value of the
 * other id, so the two filters combine, and initView loads an unfiltered list first.
 */
package com.galtetro.poetry.module.tab.classify

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContract
import androidx.fragment.app.Fragment
import app.util.ResourceHelper
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.galtetro.baselogic.fragment.BaseBindingFragment
import com.galtetro.poetry.R
import com.galtetro.poetry.databinding.FragmentClassifyArticleBinding
import com.galtetro.poetry.entity.AuthorEntity
import com.galtetro.poetry.entity.CommonSectionEntity
import com.galtetro.poetry.entity.LabelEntity
import com.galtetro.poetry.module.search.SearchAuthorActivtiy
import com.galtetro.poetry.module.tab.classify.selectparam.SelectParamDialog
import com.galtetro.poetry.module.tab.classify.viewmodel.ClassifyViewModel
import java.util.ArrayList
import java.util.LinkedHashMap

@Route(path= "/sentence/tab/fragment/classify/article/list")
class ClassifyArticleListFragment :
    BaseBindingFragment<ClassifyViewModel, FragmentClassifyArticleBinding>() {

    /**
     * Empty string means no label filter; a pick stores the label's id as text, and this becomes
     * null if the picked entry has no data.
     */
    private var labelId: String? = ""
    private var authorId: String? = ""


    /**
     * This is used for hint text (main_color). setPickedText styles a picked value
     * (text_color).
     */
    private fun setLabelText(tvText: TextView, text: String?) {
        tvText.text = text
        tvText.setTextColor(ResourceHelper.getColor(context, R.color.main_color))
    }

    private fun setPickedText(textView: TextView, name: String?) {
        textView.text = name
        textView.setTextColor(ResourceHelper.getColor(context, R.color.text_color))
    }

    private fun onLabelClick(v: View) {
        viewModel.loadLabels()
    }

    private fun showLabelPicker(labels: Map<String, List<LabelEntity>>?) {
        // A null map from the view model opens no dialog.
        labels ?: return
        // Flatten each group into a header entry followed by its items.
        val items = ArrayList<CommonSectionEntity<LabelEntity>>()
        // The map's own iteration order sets the dialog order; a group "A" with labels x and y
        // yields header A, then x and y, each item also carrying its group key.
        for ((letter, labelList) in labels) {
            items.add(CommonSectionEntity(true, letter))
            for (label in labelList) {
                items.add(CommonSectionEntity(false, letter, label))
            }
        }
        // Passes 1 where the author picker passes 2; the callback receives the picked section
        // entry.
        SelectParamDialog(
            activity!!,
            1,
            items,
            { _, label ->
                setPickedText(bindingView.tvLabelParam, label.data?.label)
                // The id is converted to a string to match the string routing argument; a null id
                // leaves labelId null.
                labelId = label.data?.id?.toString()
                bindingView.ivClearLabel.visibility = View.VISIBLE
                loadArticleFragment(labelId = labelId, authorId = authorId)
            }
        ).show()

    }

    private fun onAuthorClick(v: View) {
        viewModel.loadAuthors()
    }

    private fun showAuthorPicker(authors: Map<String, List<AuthorEntity>>?) {
        authors ?: return
        val items = ArrayList<CommonSectionEntity<AuthorEntity>>()
        for ((letter, authorList) in authors) {
            items.add(CommonSectionEntity(true, letter))
            for (author in authorList) {
                items.add(CommonSectionEntity(false, letter, author))
            }
        }
        SelectParamDialog(
            activity!!,
            2,
            items,
            { _, author ->
                setPickedText(bindingView.tvAuthorParam, author.data?.name)
                // Stored as-is, so a null author id also becomes a null filter.
                authorId = author.data?.id
                bindingView.ivClearAuthor.visibility = View.VISIBLE
                loadArticleFragment(labelId = labelId, authorId = authorId)
            },
            {
                startSearchAuthorActivity()
            }
        ).show()
    }

    private fun onClearLabel(v: View) {
        // Resets to the empty "no filter" value and restyles the field as a hint, then reloads
        // with the author filter kept.
        labelId = ""
        setLabelText(bindingView.tvLabelParam, getString(R.string.textSelectLabelHint))
        bindingView.ivClearLabel.visibility = View.GONE
        loadArticleFragment(labelId = labelId, authorId = authorId)
    }

    private fun onClearAuthor(v: View) {
        authorId = ""
        setLabelText(bindingView.tvAuthorParam, getString(R.string.textSelectAuthorHint))
        bindingView.ivClearAuthor.visibility = View.GONE
        loadArticleFragment(labelId = labelId, authorId = authorId)
    }

    private fun onAuthorPicked(author: AuthorEntity) {
        // An author without both an id and a name leaves the current filter and the list
        // untouched.
        if (TextUtils.isEmpty(author.id) || TextUtils.isEmpty(author.name)) {
            return
        }
        authorId = author.id
        setPickedText(bindingView.tvAuthorParam, author.name)
        bindingView.ivClearAuthor.visibility = View.VISIBLE
        loadArticleFragment(labelId = labelId, authorId = authorId)
    }

    /**
     * The "" defaults let initView load the unfiltered list; each call builds a fresh
     * ArticleListFragment through its route, passes both ids as string arguments and swaps it into
     * article_container with a fade.
     */
    private fun loadArticleFragment(labelId: String? = "", authorId: String? = "") {
        val fragmentManager = childFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.setCustomAnimations(
            android.R.anim.fade_in,
            android.R.anim.fade_out
        )

        val articleFragment =
            ARouter.getInstance().build("/sentence/fragment/article/list")
                .withString("labelId", labelId)
                .withString("authorId", authorId)
                .navigation() as Fragment
        fragmentTransaction.replace(R.id.article_container, articleFragment)
        // commitAllowingStateLoss lets the swap go ahead even after the host's state has been
        // saved, at the cost of the swap being lost if that state is restored.
        fragmentTransaction.commitAllowingStateLoss()
    }

    // A typed launcher pairs the Intent builder with its result parser, so
    // onAuthorPicked receives a real AuthorEntity instead of a raw Intent.
    private val authorLauncher = registerForActivityResult(
        object : ActivityResultContract<String, AuthorEntity>() {
            // The input string is ignored; the search screen is opened with no extras.
            override fun createIntent(context: Context, input: String): Intent {
                return Intent(context, SearchAuthorActivtiy::class.java)
            }

            override fun parseResult(resultCode: Int, intent: Intent?): AuthorEntity {
                // Any non-OK result, or an OK result without an AuthorEntity under "author",
                // becomes a default AuthorEntity(), which onAuthorPicked then checks for an id and
                // a name.
                return if (resultCode == Activity.RESULT_OK) {
                    intent?.getSerializableExtra("author") as? AuthorEntity ?: AuthorEntity()
                } else {
                    AuthorEntity()
                }
            }
        }
    ) { author -> onAuthorPicked(author) }

    private fun startSearchAuthorActivity() {
        // The launcher is registered in a field initializer, which runs before the fragment is
        // created, as registerForActivityResult requires; launching here only reuses it.
        authorLauncher.launch("")
    }

    override fun getLayoutId(): Int = R.layout.fragment_classify_article

    override fun onDataReady() {
        // Each emission of labels opens a new picker.
        viewModel.labels.observe(this) {
            showLabelPicker(it)
        }

        viewModel.authors.observe(this) {
            showAuthorPicker(it)
        }
    }

    override fun initView() {
        // Titles get a trailing colon, so a title string "Label" shows as "Label:".
        bindingView.tvLabelTitle.text = "${getString(R.string.target_label)}:"
        bindingView.tvAuthorTitle.text = "${getString(R.string.target_author)}:"
        bindingView.tvLabelParam.apply {
            // The hint is set without the main_color styling that setLabelText applies after a
            // clear.
            text = getString(R.string.textSelectLabelHint)
            setOnClickListener {
                onLabelClick(it)
            }
        }
        bindingView.tvAuthorParam.apply {
            text = getString(R.string.textSelectAuthorHint)
            setOnClickListener {
                onAuthorClick(it)
            }
        }
        bindingView.ivClearLabel.setOnClickListener {
            onClearLabel(it)
        }

        bindingView.ivClearAuthor.setOnClickListener {
            onClearAuthor(it)
        }
        // Loads the unfiltered list at start, with both ids defaulting to empty strings.
        loadArticleFragment()
    }

}

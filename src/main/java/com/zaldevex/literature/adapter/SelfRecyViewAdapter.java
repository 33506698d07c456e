/*
 * Feeds a bookshelf list with two row layouts chosen per book: a book whose latest-chapter text is
 * empty gets the layout held by CommandViewHolder, and any other book gets the layout held by
 * ReCommendViewHolder. getView inflates or reuses a row, then hands its holder to the matching
 * dealRecommand overload, which fills the cover through Picasso, the section header, tags,
 * countdown text and reading progress. Header placement depends on recList's size: row 0 and row
 * recList.size() get the title bar. Countdown helpers are kept per recycled TextView in
 * leftTimeMap, so each binding can cancel the one left over from that view's previous row.
 */
package com.zaldevex.literature.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaldevex.literature.R;
import com.zaldevex.literature.common.CommonApp;
import com.zaldevex.literature.uiview.FlowLayout;
import com.zaldevex.literature.uiview.SingLeLineZoomTextView;
import com.zaldevex.literature.util.TextViewTimeCountUtil;
import com.zaldevex.reader.view.base.AppBean;
import com.zaldevex.reader.view.bean.Book;
import com.zaldevex.reader.view.manager.SettingManager;
import com.zaldevex.reader.view.util.ACache;
import com.zaldevex.reader.view.util.PicassoUtil;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelfRecyViewAdapter extends BaseAdapter {
	
	private Context context;
	
	private List<Book> myList;
	
	/**
	 * Only its size is read; the first recList.size() rows of list are treated as the recommended
	 * section when headers are placed.
	 */
	private List<Book> recList;
	
	/**
	 * Rows are drawn from this list alone; count, item and view type all index into it.
	 */
	private List<Book> list;
	
	/**
	 * View-type value 0, returned for books with an empty latest chapter; it selects
	 * bookshelf_lv_no_recomm and CommandViewHolder.
	 */
	public static final int RECOMMAND = 0;
	
	/**
	 * View-type value 1, for books that have a latest chapter; it selects bookself_recycle_item
	 * and ReCommendViewHolder.
	 */
	public static final int NO_RECOMMAND = 1;
	
	private LayoutInflater mInflater;

	/**
	 * Maps each row's SingLeLineZoomTextView to the countdown last started on it; put replaces the
	 * older entry, so a recycled view has at most one helper recorded.
	 */
	private Map<TextView, TextViewTimeCountUtil> leftTimeMap = new HashMap<>();
	
	public SelfRecyViewAdapter(List<Book> list, List<Book> myList, List<Book> recList, Context context) {
		this.myList = myList;
		this.recList = recList;
		this.list = list;
		this.context = context;
		mInflater = LayoutInflater.from(this.context);
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so ids cannot tell rows apart.
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		
		 ReCommendViewHolder reCommandviewHolder = null;
	     CommandViewHolder commandViewHolder = null;
		
		// The type picks both the layout and the holder class; the tag cast below depends on the
		// ListView handing back a convertView of the same type, which getViewTypeCount makes
		// possible.
		final int type = getItemViewType(position);
		
		if (convertView == null) {
			
			if (type == NO_RECOMMAND) {
				
				// Inflated with a null parent, so the root's layout_ attributes from the XML are
				// not resolved against the ListView.
				convertView = mInflater.inflate(R.layout.bookself_recycle_item, null);
				
				reCommandviewHolder = new ReCommendViewHolder();
				
				reCommandviewHolder.best_choice_book_iv = (ImageView) convertView
						.findViewById(R.id.best_choice_book_iv);
				
				reCommandviewHolder.baoyue = (ImageView) convertView.findViewById(R.id.baoyue_icon);

				reCommandviewHolder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);

				reCommandviewHolder.tv_author = (TextView) convertView
						.findViewById(R.id.tv_content);

				reCommandviewHolder.un_read_chapter = (TextView) convertView
						.findViewById(R.id.un_read_chapter);

				reCommandviewHolder.has_read_chapter = (TextView) convertView
						.findViewById(R.id.has_read_chapter);

				reCommandviewHolder.last_chapter = (TextView) convertView
						.findViewById(R.id.last_chapter);

				reCommandviewHolder.statusImage = (ImageView) convertView
						.findViewById(R.id.choice_status_tv);

				reCommandviewHolder.localName = (TextView) convertView
						.findViewById(R.id.local_book_name);
				
				reCommandviewHolder.tag_tuijian = (ImageView) convertView.findViewById(R.id.tag_tuijian);
				
				reCommandviewHolder.singLeLineZoomTextView = (SingLeLineZoomTextView) convertView.findViewById(R.id.listView_singlineTextView);
				
				reCommandviewHolder.linearLayout = (LinearLayout) convertView
						.findViewById(R.id.ll);
				
				reCommandviewHolder.view = convertView
						.findViewById(R.id.iv);
				
				reCommandviewHolder.headTitle = (TextView) convertView.findViewById(R.id.fragment_adapter_bookshelf_title_tv);

				// The holder is stored on the view so a reused convertView skips all the
				// findViewById lookups.
				convertView.setTag(reCommandviewHolder);
			} else if (type == RECOMMAND) {

				convertView = mInflater.inflate(R.layout.bookshelf_lv_no_recomm, null);
				commandViewHolder = new CommandViewHolder();
				
				commandViewHolder.local_book_name = (TextView) convertView
						.findViewById(R.id.local_book_name);
				
				commandViewHolder.baoyue = (ImageView) convertView.findViewById(R.id.baoyue_icon);

				commandViewHolder.best_choice_book_iv = (ImageView) convertView
						.findViewById(R.id.best_choice_book_iv);

				commandViewHolder.tv_title = (TextView) convertView
						.findViewById(R.id.tv_title);

				commandViewHolder.choice_vip_tv = (TextView) convertView
						.findViewById(R.id.choice_vip_tv);

				commandViewHolder.tv_content = (TextView) convertView
						.findViewById(R.id.tv_author);

				commandViewHolder.tv_author = (TextView) convertView
						.findViewById(R.id.user_name_tv);

				commandViewHolder.flowLayout = (FlowLayout) convertView
						.findViewById(R.id.fl);

				commandViewHolder.statusImage = (ImageView) convertView
						.findViewById(R.id.choice_status_tv);
				
				commandViewHolder.tag_tuijian = (ImageView) convertView.findViewById(R.id.tag_tuijian);
				
				commandViewHolder.singLeLineZoomTextView = (SingLeLineZoomTextView) convertView.findViewById(R.id.listView_singlineTextView);
				
				commandViewHolder.linearLayout = (LinearLayout) convertView
						.findViewById(R.id.ll);
				
				commandViewHolder.view = convertView.findViewById(R.id.iv);
				
				commandViewHolder.headTitle = (TextView) convertView.findViewById(R.id.fragment_adapter_bookshelf_title_tv);
				
				convertView.setTag(commandViewHolder);
			}
			
		} else {
			
			// The cast is valid only because a recycled view comes back for the same type it was
			// inflated for.
			if (type == NO_RECOMMAND) {
				reCommandviewHolder = (ReCommendViewHolder) convertView.getTag();
			} else if (type == RECOMMAND) {
				commandViewHolder = (CommandViewHolder) convertView.getTag();
			}
			
		}
		
		//处理数据信息
		if (type == NO_RECOMMAND) {
			
			// Overload resolution by holder class sends each type to its own binder.
			dealRecommand(position, reCommandviewHolder);
			
		} else if (type == RECOMMAND) {
			dealRecommand(position, commandViewHolder);
		}

		return convertView;
	}
	
	/**
	 * 不为推荐的数据
	 * @param position
	 * @param reCommandviewHolder
	 */
	private void dealRecommand(final int position, CommandViewHolder reCommandviewHolder) {
		// The holder is reused across books, so every view whose state differs between books must
		// be set here, not only when the row is inflated.
		final Book book = list.get(position);

		// With recList of size 3, rows 0 and 3 show the title bar and rows 1, 2 and 4 onward hide
		// it. When recList is empty both tests hit row 0, which then reads 我的书架.
		if (position == 0 || position == recList.size()) {
			if (position == 0) {
				if (recList == null || recList.size() == 0) {
					reCommandviewHolder.headTitle.setText("我的书架");
				} else {
					reCommandviewHolder.headTitle.setText("系统推荐");
				}
			} else if (position == recList.size()) {

				reCommandviewHolder.view.setVisibility(View.VISIBLE);
				reCommandviewHolder.headTitle.setText("我的书架");
			}

			reCommandviewHolder.view.setVisibility(View.VISIBLE);
			reCommandviewHolder.linearLayout.setVisibility(View.VISIBLE);
		} else {
			reCommandviewHolder.view.setVisibility(View.VISIBLE);
			// The VISIBLE just before is overridden at once, so non-header rows end with view
			// GONE.
			reCommandviewHolder.view.setVisibility(View.GONE);
			reCommandviewHolder.linearLayout.setVisibility(View.GONE);
		}

		// Bookmark "1" hides the baoyue icon and the tag; bookmark "0" turns the tag back on
		// below, and other values leave both as the recycled view had them.
		if (book.getBookMark() != null && book.getBookMark().equals("1")) {

			reCommandviewHolder.baoyue.setVisibility(View.GONE);
			reCommandviewHolder.tag_tuijian.setVisibility(View.GONE);
		}

		// Stops any countdown still tied to this recycled TextView before the new book is bound to
		// it.
		TextViewTimeCountUtil tc = leftTimeMap.get(reCommandviewHolder.singLeLineZoomTextView);
		if (tc != null) {
			tc.cancel();
		}
		reCommandviewHolder.local_book_name.setVisibility(View.GONE);

		if (reCommandviewHolder.tag_tuijian != null && book.getBookMark() != null && book.getBookMark().equals("0")) {
			reCommandviewHolder.tag_tuijian.setVisibility(View.VISIBLE);
		}

		// The cover loads asynchronously with zw_icon as placeholder and error image; on failure
		// the callback passes the same URL and the number 4 to PicassoUtil.loadErrorReload.
		Picasso.with(context)
				.load(book.getImagefname())
				.placeholder(R.mipmap.zw_icon)
				.error(R.mipmap.zw_icon)
				.into(reCommandviewHolder.best_choice_book_iv, new Callback() {
					@Override
					public void onSuccess() {
					}

					@Override
					public void onError() {
						PicassoUtil.loadErrorReload(context, reCommandviewHolder.best_choice_book_iv, book.getImagefname(),4);
					}
				});

		reCommandviewHolder.tv_title.setText(book.getTitle());
		reCommandviewHolder.tv_author.setText(book.getAuthor());
		// tv_content is bound to R.id.tv_author and tv_author to R.id.user_name_tv, so the
		// description lands in the view whose id says author.
		reCommandviewHolder.tv_content.setText(book.getDescription());
		// Both branches hide the VIP label, so is_vip does not change what the row shows.
		if (book.getIs_vip() == 1) {
			reCommandviewHolder.choice_vip_tv.setVisibility(View.GONE);
		} else {
			reCommandviewHolder.choice_vip_tv.setVisibility(View.GONE);
		}

		// A nonzero expiration starts a countdown on the single-line view. When the shared
		// AppBean.time is nonzero it is the start value for every such row; otherwise the book's
		// expiration_time is scaled by 1000, e.g. 90 becomes 90000, with 1000 as the step.
		if (book.getExpiration_time() != 0) {

			if (AppBean.time != 0) {
				TextViewTimeCountUtil tcu = new TextViewTimeCountUtil(AppBean.time, 1000, reCommandviewHolder.singLeLineZoomTextView);
				tcu.start();
				leftTimeMap.put(reCommandviewHolder.singLeLineZoomTextView, tcu);
			} else {
				TextViewTimeCountUtil tcu = new TextViewTimeCountUtil(list.get(position).getExpiration_time() * 1000, 1000, reCommandviewHolder.singLeLineZoomTextView);
				tcu.start();
				leftTimeMap.put(reCommandviewHolder.singLeLineZoomTextView, tcu);
			}

			reCommandviewHolder.singLeLineZoomTextView.setVisibility(View.VISIBLE);

			// For bookmark "0" the tag image becomes time_free while a countdown runs; the
			// no-expiry branch below sets it back to tag_tuijian when there is no update text.
			if (book.getBookMark() != null && book.getBookMark().equals("0")) {
				reCommandviewHolder.tag_tuijian.setImageResource(R.mipmap.time_free);
			}
		} else {

			// Without an expiry, the update text, when present, takes the countdown's place in the
			// same view.
			if (!TextUtils.isEmpty(list.get(position).getUpdateStatueArticleids())) {
				reCommandviewHolder.singLeLineZoomTextView.setVisibility(View.VISIBLE);
				reCommandviewHolder.singLeLineZoomTextView.setText(list.get(position).getUpdateStatueArticleids());
			} else {
				reCommandviewHolder.singLeLineZoomTextView.setVisibility(View.GONE);
				if (book.getBookMark() != null && book.getBookMark().equals("0")) {
					reCommandviewHolder.tag_tuijian.setImageResource(R.mipmap.tag_tuijian);
				}
			}

		}

		// Keywords are redrawn into the FlowLayout on every bind.
		updateUi(book.getKeyword(), reCommandviewHolder);

		// Only the exact string "0" picks lzz_icon; null or any other flag picks ywj_icon.
		if ("0".equals(book.getFinishflag())) {
			reCommandviewHolder.statusImage.setImageResource(R.mipmap.lzz_icon);
		} else {
			reCommandviewHolder.statusImage.setImageResource(R.mipmap.ywj_icon);
		}


	}

	
	/**
	 * 是推荐的数据
	 * @param position
	 * @param reCommandviewHolder
	 */
	private void dealRecommand(final int position,ReCommendViewHolder reCommandviewHolder) {
		
		// Binds a ReCommendViewHolder row, splitting local files from remote books.
		final Book book = list.get(position);
		// As in the other overload, the countdown of a recycled TextView stops before a new one.
		TextViewTimeCountUtil tc = leftTimeMap.get(reCommandviewHolder.singLeLineZoomTextView);
		if (tc != null) {
			tc.cancel();
		}
		
		// Same header rule as the other overload: row 0 and row recList.size() show the title bar.
		if (position == 0 || position == recList.size()) {
			if (position == 0) {
				
				if (recList == null || recList.size() == 0) {
					reCommandviewHolder.headTitle.setText("我的书架");
				} else {
					reCommandviewHolder.headTitle.setText("系统推荐");
				}
			} else if (position == recList.size()) {
				
				reCommandviewHolder.view.setVisibility(View.VISIBLE);
				reCommandviewHolder.headTitle.setText("我的书架");
			}
			
			reCommandviewHolder.view.setVisibility(View.VISIBLE);
			reCommandviewHolder.linearLayout.setVisibility(View.VISIBLE);
		} else {
			reCommandviewHolder.view.setVisibility(View.VISIBLE);
			reCommandviewHolder.view.setVisibility(View.GONE);
			reCommandviewHolder.linearLayout.setVisibility(View.GONE);
		}
		
		// Unlike the other overload, bookmark "1" hides only the baoyue icon here.
		if (book.getBookMark() != null && book.getBookMark().equals("1")) {
	        
			reCommandviewHolder.baoyue.setVisibility(View.GONE);
		}
		
		// Local rows clear the author and latest-chapter text and hide the status image; the
		// remote branch sets all three again, which a recycled view needs.
		if (book.isLoacl()) {
			
			reCommandviewHolder.tv_author.setText("");
			reCommandviewHolder.last_chapter.setText("");
			reCommandviewHolder.statusImage.setVisibility(View.GONE);

			// Only a path ending in all-lowercase or all-uppercase epub counts, so a mixed-case
			// ending such as Epub goes to the generic branch.
			if (book.getLocalFile().getAbsolutePath().endsWith("epub") || book.getLocalFile().getAbsolutePath().endsWith("EPUB")) {
				reCommandviewHolder.localName.setText(book.getTitle());
				// A cover cached under coverBitmap_ plus the article id replaces the cover and
				// clears the title text. Without it wifibg_small is loaded and the title stays in
				// localName.
				Bitmap coverBitmap = ACache.get(context).getAsBitmap("coverBitmap_"+book.getArticleid());
				if (coverBitmap != null) {
					reCommandviewHolder.best_choice_book_iv.setImageBitmap(coverBitmap);
					reCommandviewHolder.localName.setText("");
				} else {
					Picasso.with(context)
							.load(R.mipmap.wifibg_small)
							.placeholder(R.mipmap.wifibg_small)
							.error(R.mipmap.wifibg_small)
							.into(reCommandviewHolder.best_choice_book_iv);
				}

			} else {
				Picasso.with(context)
						.load(R.mipmap.wifibg_small)
						.placeholder(R.mipmap.wifibg_small)
						.error(R.mipmap.wifibg_small)
						.into(reCommandviewHolder.best_choice_book_iv);

				reCommandviewHolder.localName.setText(book.getTitle());
			}
			reCommandviewHolder.tv_title.setText(book.getTitle());

			// Progress for local books comes from SettingManager, keyed by the article id turned
			// into a string.
			String unReadEpub = SettingManager.getInstance().getUnReadEpub(book.getArticleid()+"");
			if (unReadEpub == null) {
				reCommandviewHolder.un_read_chapter.setText("还未开始阅读");
				reCommandviewHolder.has_read_chapter.setText("");
			} else {
				// The stored value needs at least three underscore-separated parts. For 12_x_5 the
				// row reads 12章节未读 and 已读 至5; the middle part is not used.
				String[] split = unReadEpub.split("_");
				if (split == null || split.length == 0) {
					reCommandviewHolder.un_read_chapter.setText("还未开始阅读");
					reCommandviewHolder.has_read_chapter.setText("");
				} else {
					reCommandviewHolder.un_read_chapter.setText(split[0] + "章节未读");
					reCommandviewHolder.has_read_chapter.setText("已读 至" +split[2]);
				}
			}

		} else {
			// Countdown start follows the same AppBean.time or expiration_time choice as the other
			// overload.
			if (book.getExpiration_time() != 0) {

				if (AppBean.time != 0) {
					TextViewTimeCountUtil tcu = new TextViewTimeCountUtil(AppBean.time, 1000, reCommandviewHolder.singLeLineZoomTextView);
					tcu.start();
					leftTimeMap.put(reCommandviewHolder.singLeLineZoomTextView, tcu);
				} else {
					TextViewTimeCountUtil tcu = new TextViewTimeCountUtil(list.get(position).getExpiration_time() * 1000, 1000, reCommandviewHolder.singLeLineZoomTextView);
					tcu.start();
					leftTimeMap.put(reCommandviewHolder.singLeLineZoomTextView, tcu);
				}

				reCommandviewHolder.singLeLineZoomTextView.setVisibility(View.VISIBLE);

				if (book.getBookMark() != null && book.getBookMark().equals("0")) {
					reCommandviewHolder.tag_tuijian.setImageResource(R.mipmap.time_free);
				}
			} else {

				if (!TextUtils.isEmpty(list.get(position).getUpdateStatueArticleids())) {
					reCommandviewHolder.singLeLineZoomTextView.setVisibility(View.VISIBLE);
					reCommandviewHolder.singLeLineZoomTextView.setText(list.get(position).getUpdateStatueArticleids());
				} else {
					reCommandviewHolder.singLeLineZoomTextView.setVisibility(View.GONE);
					// Here the tag is hidden when there is neither a countdown nor update text,
					// where the other overload changes its image instead.
					reCommandviewHolder.tag_tuijian.setVisibility(View.GONE);
				}
			}

			Picasso.with(context)
					.load(book.getImagefname())
					.placeholder(R.mipmap.zw_icon)
					.error(R.mipmap.zw_icon)
					.into(reCommandviewHolder.best_choice_book_iv, new Callback() {
						@Override
						public void onSuccess() {

						}

						@Override
						public void onError() {
							PicassoUtil.loadErrorReload(context, reCommandviewHolder.best_choice_book_iv, book.getImagefname(),4);
						}
					});

			reCommandviewHolder.tv_title.setText(book.getTitle());
			reCommandviewHolder.tv_author.setText(book.getAuthor());
			reCommandviewHolder.un_read_chapter.setText(book.getUnread_chapter() + "章未读");
			reCommandviewHolder.has_read_chapter.setText("已读 至" +book.getPagenum() + "章");
			reCommandviewHolder.last_chapter.setText("最新章节：" + book.getLatest_chapter());
			// Made visible again because a local row bound earlier to this view may have hidden
			// it.
			reCommandviewHolder.statusImage.setVisibility(View.VISIBLE);
			if ("0".equals(book.getFinishflag())) {
				reCommandviewHolder.statusImage.setImageResource(R.mipmap.lzz_icon);
			} else {
				reCommandviewHolder.statusImage.setImageResource(R.mipmap.ywj_icon);
			}
			// When CommonApp.user is null the three progress lines turn INVISIBLE, keeping their
			// space in the layout, rather than GONE.
			if (CommonApp.user == null) {
				reCommandviewHolder.un_read_chapter.setVisibility(View.INVISIBLE);
				reCommandviewHolder.has_read_chapter.setVisibility(View.INVISIBLE);
				reCommandviewHolder.last_chapter.setVisibility(View.INVISIBLE);
			} else {
				reCommandviewHolder.un_read_chapter.setVisibility(View.VISIBLE);
				reCommandviewHolder.has_read_chapter.setVisibility(View.VISIBLE);
				reCommandviewHolder.last_chapter.setVisibility(View.VISIBLE);
			}
		}
		
	}
	
	@Override
	public int getViewTypeCount() {
		// Must cover both type values 0 and 1; a smaller count would let the recycler hand back a
		// view holding the wrong holder class.
		return 2;
	}
	
	/**
	 * Holder for RECOMMAND rows (bookshelf_lv_no_recomm); beyond the shared views it has the VIP
	 * label, the description text and the keyword FlowLayout.
	 */
	class CommandViewHolder {
		public  SingLeLineZoomTextView singLeLineZoomTextView;
		public ImageView baoyue;
		public ImageView best_choice_book_iv;
		public TextView tv_title;
		public TextView choice_vip_tv;
		public TextView tv_content;
		public TextView tv_author;
		public FlowLayout flowLayout;
		private ImageView statusImage;
		public TextView local_book_name;
		public ImageView tag_tuijian;
		public LinearLayout linearLayout;
		public View view;
		public TextView headTitle;
	}
	
	/**
	 * Holder for NO_RECOMMAND rows (bookself_recycle_item), with reading-progress lines and the
	 * local-book title view.
	 */
	class ReCommendViewHolder {
		public  SingLeLineZoomTextView singLeLineZoomTextView;
		public ImageView baoyue;
		public ImageView best_choice_book_iv;
		public TextView tv_title;
		public TextView tv_author;
		public TextView un_read_chapter;
		public TextView has_read_chapter;
		public TextView last_chapter;
		private ImageView statusImage;
		private TextView localName;
		private ImageView tag_tuijian;
		public RelativeLayout rl_author;
		private View view;
		public LinearLayout linearLayout;
		public TextView headTitle;
	}
	
	/**
	 * 
	 * 使用标签显示关键字(最大是3个标签)，keyWord表关键字
	 * 
	 */
	private void updateUi(List<String> keyword, CommandViewHolder itemViewHolder) {
		
		//需要对FlowLayout 进行初始化
		itemViewHolder.flowLayout.removeAllViews();
		// Old tags are removed before the empty check, so a row without keywords shows none left
		// over from its previous book.
		if (keyword == null || keyword.size() == 0) {
			return;
		} 
		
		int length = keyword.size();
		// At most three tags are drawn; a list of five keywords shows only the first three.
		if (length > 3) {
			length = 3;
		}

		for (int i = 0; i < length; i++) {
			String data = keyword.get(i);
			TextView view = new TextView(context);
			view.setText(data);
			// The text size is in scaled pixels, while the margins and padding below are raw
			// pixels.
			view.setTextSize(10);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			view.setLayoutParams(lp);
			// The margins are set after setLayoutParams, but on the same object, so they still
			// take effect at layout.
			lp.setMargins(8, 0, 8, 0);
			view.setPadding(10, 0, 10, 0);
			// 设置字体颜色，字体背景
			view.setTextColor(Color.parseColor("#95C1e3"));
			view.setBackgroundResource(R.drawable.carfull_choice);
			itemViewHolder.flowLayout.addView(view);
		}
		
	}
	
	@Override
	public int getItemViewType(int position) {
		Book book = list.get(position);
		// TextUtils.isEmpty treats null like an empty string, so a null or empty latest chapter
		// gives 0 (RECOMMAND) and any other text gives 1.
		return TextUtils.isEmpty(book.getLatest_chapter()) ? RECOMMAND : NO_RECOMMAND;
	}
	

}

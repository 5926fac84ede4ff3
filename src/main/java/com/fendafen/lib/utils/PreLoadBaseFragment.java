/*
 * Delays a subclass's data load (initMainData) until the fragment both has a view and is marked
 * visible to the user. Three flags shared by the lifecycle callbacks gate sendRefresh. The
 * visibility flag is set in setUserVisibleHint, and the view flag is set in onCreateView and
 * cleared in onDestroyView. sendRefresh is tried from both setUserVisibleHint and
 * onActivityCreated, because either may come first.
 */
package com.fendafen.lib.utils;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 可见时才加载数据的Fragment基类
 *
 */
public abstract class PreLoadBaseFragment extends Fragment {
	/**
	 * Despite its name, this tracks the current visibility: it is true while visible and reset to
	 * false when hidden.
	 */
	protected boolean mHasLoadedOnce = false;
	protected boolean hasInitView=false;
	protected boolean hasInitData=false;

	
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		out(getClass().getSimpleName()+"-->setUserVisibleHint");
		super.setUserVisibleHint(isVisibleToUser);
		// Hiding does not clear hasInitData, so coming back to a fragment whose view still exists
		// does not load again.
		if (isVisibleToUser) {
			out(getClass().getSimpleName()+"可见时执行加载数据或者进度条等");
			mHasLoadedOnce=true;
			sendRefresh();
		}else{
			mHasLoadedOnce=false;
			out(getClass().getSimpleName()+"不可见时不执行操作");
		}
	}
	
	/**
	 * Subclasses load their data here; it is called at most once for each view created.
	 */
	protected abstract void initMainData();
	

	protected void sendRefresh(){
		// hasInitData is reset with the view, so initMainData runs once for each view built.
		if(mHasLoadedOnce&&hasInitView&&!hasInitData){
			hasInitData=true;
			initMainData();
			out("初始化数据!");
		}
	}

	
	  @Override  
	    public void onAttach(Activity activity) {  
		  out(getClass().getSimpleName()+"-->onAttach");
	        super.onAttach(activity);  
	    } 
	  
	  @Override     
	    public void onCreate(Bundle savedInstanceState) { 
		  out(getClass().getSimpleName()+"-->onCreate");
	        super.onCreate(savedInstanceState);  
	    } 
	  

	  

	  @Override  
	    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {  
		  // Subclasses that override onCreateView must call super or set this flag themselves, or
		  // sendRefresh never loads.
		  hasInitView=true;
		  out(getClass().getSimpleName()+"-->onCreateView");
	        return super.onCreateView(inflater, container, savedInstanceState);  
	    }  
	  
	  
	  @Override 	         
	    public void onActivityCreated(Bundle savedInstanceState) { 
		  out(getClass().getSimpleName()+"-->onActivityCreated");
		  // This handles a hint that arrives before the view exists: if the hint comes true first,
		  // nothing loads until onCreateView and then this call.
		  sendRefresh();
	        super.onActivityCreated(savedInstanceState);  
	    }  
 
	  @Override  
	    public void onStart() {  
		  out(getClass().getSimpleName()+"-->onStart");
	        super.onStart();  
	    }  
	  
	  @Override  
	    public void onResume() {  
		  out(getClass().getSimpleName()+"-->onResume");
	        super.onResume();  
	    }  
	    
	  @Override  
	    public void onPause() {  
		  out(getClass().getSimpleName()+"-->onPause");
	        super.onPause();  
	    }  
	  
	  @Override  
	    public void onStop() {  
		  out(getClass().getSimpleName()+"-->onStop");
	        super.onStop();  
	    }  
	  
	  @Override  
	    public void onDestroyView() {  
		  // Clearing this stops sendRefresh from loading while no view exists; the next view loads
		  // its data again.
		  hasInitView=false;
		  hasInitData=false;
		  out(getClass().getSimpleName()+"-->onDestroyView");
	        super.onDestroyView();  
	    }  
	  
	  @Override  
	    public void onDestroy() {  
		  out(getClass().getSimpleName()+"-->onDestroy");
	        super.onDestroy();  
	    }  
	    
	  @Override  
	    public void onDetach() {  
		  out(getClass().getSimpleName()+"-->onDetach");
		  super.onDetach();  
	   }  
	    
	  /**
	   * The body is empty, so none of the log calls in this class produce output.
	   */
	  private void out(String msg){
	    }
	   
	    
}

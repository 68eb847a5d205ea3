/*
 * Builds the app's ViewModels, each wired to the shared Application and to a new repository of its
 * own type. getInstance creates one factory lazily and then reuses it. create walks a fixed chain
 * of type checks. When none matches, it falls back to building the class by reflection through a
 * public constructor that takes only an Application. Each branch constructs a new repository per
 * call, so repositories are never shared between ViewModels.
 */
package com.altaza.chatpliao.mvvm;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.altaza.chatpliao.mvvm.model.DliStarRepository;
import com.altaza.chatpliao.mvvm.model.DyNotiRepository;
import com.altaza.chatpliao.mvvm.model.HomeFragmentRepository;
import com.altaza.chatpliao.mvvm.model.HomeSubRepository;
import com.altaza.chatpliao.mvvm.model.MefragmentRepository;
import com.altaza.chatpliao.mvvm.model.MsgCallRepository;
import com.altaza.chatpliao.mvvm.model.MsgFriendRepository;
import com.altaza.chatpliao.mvvm.model.TtanRepository;
import com.altaza.chatpliao.mvvm.model.VestDyRepository;
import com.altaza.chatpliao.mvvm.model.YHManRepository;
import com.altaza.chatpliao.mvvm.model.YHWmanRepository;
import com.altaza.chatpliao.mvvm.viewmodel.DliStarFragmentViewModel;
import com.altaza.chatpliao.mvvm.viewmodel.DyNotiViewModel;
import com.altaza.chatpliao.mvvm.viewmodel.HomeFragmentViewModel;
import com.altaza.chatpliao.mvvm.viewmodel.HomeSubViewModel;
import com.altaza.chatpliao.mvvm.viewmodel.MefragmentViewModel;
import com.altaza.chatpliao.mvvm.viewmodel.MsgCallFragmentViewModel;
import com.altaza.chatpliao.mvvm.viewmodel.MsgFriendFragmentViewModel;
import com.altaza.chatpliao.mvvm.viewmodel.TtanFragmentViewModel;
import com.altaza.chatpliao.mvvm.viewmodel.VestDyFragmentViewModel;
import com.altaza.chatpliao.mvvm.viewmodel.YHManViewModel;
import com.altaza.chatpliao.mvvm.viewmodel.YHWmanViewModel;
import com.garnevik.wchat.mvvm.model.BaseRepository;
import com.garnevik.wchat.mvvm.viewmodel.CommonViewModel;

import java.lang.reflect.InvocationTargetException;

public class ViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    /**
     * Holds only the Application, which lives as long as the process, so keeping it in a static
     * field does not pin an Activity; volatile makes the fully built instance visible to other
     * threads after the locked write.
     */
    @SuppressLint("StaticFieldLeak")
    private static volatile  ViewModelFactory INSTANCE;

    /**
     * Passed to every ViewModel and repository built here; it is fixed by the first getInstance
     * call.
     */
    private final Application mApplication;
    private ViewModelFactory(Application application) {
        this.mApplication = application;
    }
    /**
     * Double-checked locking: the unlocked check skips synchronization once the instance exists,
     * and the second check inside the lock stops two threads that both saw null from each creating
     * one. The application argument matters only on the very first call; later calls return the
     * existing factory and ignore it.
     */
    public static ViewModelFactory getInstance(Application application) {
        if (INSTANCE == null) {
            synchronized (ViewModelFactory.class) {
                if (INSTANCE == null) {
                    INSTANCE = new ViewModelFactory(application);
                }
            }
        }
        return INSTANCE;
    }

    /**
     * The first branch whose test passes wins, so order matters. isAssignableFrom is true when the
     * requested class is the listed class or one of its supertypes, so asking for ViewModel.class
     * itself matches the first test and yields a CommonViewModel. Each unchecked cast to T holds
     * because the listed class is a T.
     */
    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        if (modelClass.isAssignableFrom(CommonViewModel.class)) {
            //noinspection unchecked
            return (T) new CommonViewModel(mApplication, new BaseRepository(mApplication));
        } else if (modelClass.isAssignableFrom(HomeFragmentViewModel.class)){
            //noinspection unchecked
            return (T) new HomeFragmentViewModel(mApplication, new HomeFragmentRepository(mApplication));
        }else if (modelClass.isAssignableFrom(HomeSubViewModel.class)){
            //noinspection unchecked
            return (T) new HomeSubViewModel(mApplication, new HomeSubRepository(mApplication));
        }else if (modelClass.isAssignableFrom(YHManViewModel.class)){
            //noinspection unchecked
            return (T) new YHManViewModel(mApplication, new YHManRepository(mApplication));
        }
        else if (modelClass.isAssignableFrom(VestDyFragmentViewModel.class)){
            //noinspection unchecked
            return (T) new VestDyFragmentViewModel(mApplication, new VestDyRepository(mApplication));
        }else if (modelClass.isAssignableFrom(MsgFriendFragmentViewModel.class)){
            //noinspection unchecked
            return (T) new MsgFriendFragmentViewModel(mApplication, new MsgFriendRepository(mApplication));
        }else if (modelClass.isAssignableFrom(MsgCallFragmentViewModel.class)){
            //noinspection unchecked
            return (T) new MsgCallFragmentViewModel(mApplication, new MsgCallRepository(mApplication));
        }else if (modelClass.isAssignableFrom(DliStarFragmentViewModel.class)){
            //noinspection unchecked
            return (T) new DliStarFragmentViewModel(mApplication, new DliStarRepository(mApplication));
        }else if (modelClass.isAssignableFrom(TtanFragmentViewModel.class)){
            //noinspection unchecked
            return (T) new TtanFragmentViewModel(mApplication, new TtanRepository(mApplication));
        }else if (modelClass.isAssignableFrom(DyNotiViewModel.class)){
            //noinspection unchecked
            return (T) new DyNotiViewModel(mApplication, new DyNotiRepository(mApplication));
        } else if (modelClass.isAssignableFrom(MefragmentViewModel.class)){
            //noinspection unchecked
            return (T) new MefragmentViewModel(mApplication, new MefragmentRepository(mApplication));
        }else if (modelClass.isAssignableFrom(YHWmanViewModel.class)){
            //noinspection unchecked
            return (T) new YHWmanViewModel(mApplication, new YHWmanRepository(mApplication));
        }


        // Reached only when no listed type matched. The class must have a public constructor
        // taking exactly one Application, because getConstructor does not see non-public ones.
        try {
            //noinspection unchecked
            return (T) Class.forName(modelClass.getName())
                    .getConstructor(Application.class)
                    .newInstance(mApplication);
        } catch (ClassNotFoundException e) {
            // Every reflection failure is printed and rethrown as the same
            // IllegalArgumentException naming the requested class. This includes an exception
            // thrown inside the target constructor and wrapped in InvocationTargetException.
            e.printStackTrace();
            throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
        } catch (InstantiationException e) {
            e.printStackTrace();
            throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
        } catch (InvocationTargetException e) {
            e.printStackTrace();
            throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
        }
    }
}

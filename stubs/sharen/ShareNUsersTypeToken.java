// Stand-in for the share lib's type token of the stored "last share" targets, which no registry
// serves: a list of AggregateInfo, for Gson.
package sharen;

import com.google.gson.reflect.TypeToken;
import com.kwai.feature.api.social.message.imshare.model.AggregateInfo;

import java.util.List;

public class ShareNUsersTypeToken extends TypeToken<List<AggregateInfo>> {
}

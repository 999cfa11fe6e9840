/*
 * Represents an evaluation message whose EvaluationContent proto (mContent) is kept together with
 * a Java-side option list and title. Outgoing messages build the proto from title and options
 * through buildContent and serialize it. Incoming ones parse bytes in handleContent, and
 * parseOptionList then converts the proto's options and tags into EvaluationOptionInfo objects.
 * getTitle copies the title from the proto on first need, and equals and hashCode extend the
 * superclass comparison with the title and proto.
 */
package app.message2;

import util.StringUtils2;

import android.text.TextUtils;

import com.google.protobuf.nano.MessageNano;

import app.proto2.MessageProto;
import com.kwai.imsdk.internal.util.CollectionUtils;
import com.kwai.imsdk.msg.KwaiMessage;
import evaluation.EvaluationExtraInfo;
import evaluation.EvaluationOptionInfo;
import evaluation.EvaluationTagInfo;
import model.IMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * 评价消息
 */
public class EvaluationMessage extends KwaiMessage {

  /**
   * Null until a constructor, setEvaluationOptionList or handleContent sets it.
   */
  public MessageProto.EvaluationContent mContent;

  /**
   * Once non-null, parseOptionList leaves it untouched, so a list set locally is not replaced by
   * parsed content.
   */
  public List<EvaluationOptionInfo> mEvaluationOptionList;

  public String mTitle;

  public List<EvaluationOptionInfo> getEvaluationOptionList() {
    return mEvaluationOptionList;
  }

  public String getTitle() {
    // Copies from the proto only while the cached title is empty, so a locally set title wins; a
    // null proto title becomes "".
    if (mContent != null && StringUtils2.isEmpty(this.mTitle)) {
      mTitle = StringUtils2.nullToEmpty(mContent.title);
    }
    return this.mTitle;
  }

  @Override
  public int hashCode() {
    // Mixes in the same two fields that equals compares, using the usual multiply-by-31
    // combination.
    int result = super.hashCode();
    result = result * 31 + (mTitle != null ? mTitle.hashCode() : 0);
    result = result * 31 + (mContent != null ? mContent.hashCode() : 0);
    return result;
  }

  /**
   * @param message 已经存在的消息实例
   */
  public EvaluationMessage(IMessage message) {
    super(message);
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    // Exact class comparison, so an instance of a subclass is never equal to an EvaluationMessage.
    if (object == null || EvaluationMessage.class != object.getClass()) {
      return false;
    }
    if (!super.equals(object)) {
      return false;
    }

    EvaluationMessage message = (EvaluationMessage) object;
    if (StringUtils2.isNotEqual(message.mTitle, mTitle)) {
      return false;
    }

    return mContent != null ? mContent.equals(message.mContent) : message.mContent == null;
  }

  @Override
  public void handleContent(byte[] content) {
    try {
      mContent = MessageNano.mergeFrom(new MessageProto.EvaluationContent(), content);
      // Runs after mContent is assigned; if parsing throws, the list is not built.
      parseOptionList(mContent);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public void setEvaluationOptionList(List<EvaluationOptionInfo> evaluationOptionList) {
    this.mEvaluationOptionList = evaluationOptionList;
    // Rebuilds mContent from getTitle(); a null title becomes "" in the proto.
    this.mContent = buildContent(getTarget(), getTitle(), evaluationOptionList);
    setContentBytes(MessageNano.toByteArray(mContent));
  }

  public final void parseOptionList(MessageProto.EvaluationContent content) {
    // Null content or an already populated list makes the call a no-op.
    if (content == null || this.mEvaluationOptionList != null) {
      return;
    }

    List<EvaluationOptionInfo> optionInfos = new ArrayList<>();
    // No options yields an empty, non-null list rather than leaving the field null.
    if (content.options != null && content.options.length > 0) {
      MessageProto.EvaluationContent.EvaluationOption[] options = content.options;
      for (MessageProto.EvaluationContent.EvaluationOption option : options) {
        if (option == null) {
          continue;
        }

        List<EvaluationTagInfo> tags = new ArrayList<>();
        if (option.tags != null && option.tags.length > 0) {
          tags = new ArrayList<>(option.tags.length);
          for (MessageProto.EvaluationContent.EvaluationTag tag : option.tags) {
            if (tag == null) {
              continue;
            }

            tags.add(new EvaluationTagInfo(tag.id, tag.name));
          }
        }
        // Null tags inside an option are skipped, so the tag list may be shorter than option.tags.
        EvaluationOptionInfo evaluationOption = new EvaluationOptionInfo(option.id, option.count, option.text, option.score, option.weight, tags);
        MessageProto.EvaluationContent.EvaluationExtra extra = option.extraInfo;
        if (extra != null) {
          evaluationOption.extraInfo = new EvaluationExtraInfo(extra.key, extra.value, extra.type);
        }
        evaluationOption.extra = option.extra;
        optionInfos.add(evaluationOption);
      }
    }

    this.mEvaluationOptionList = optionInfos;
  }

  public final MessageProto.EvaluationContent buildContent(String target, String title, List<EvaluationOptionInfo> optionInfos) {
    MessageProto.EvaluationContent content = new MessageProto.EvaluationContent();

    // content.id is set only for an all-digit target, e.g. "12345" gives 12345; a target such as
    // "abc" leaves id at its default.
    if (!StringUtils2.isEmpty(target) && TextUtils.isDigitsOnly(target)) {
      content.id = Long.parseLong(target);
    }

    content.title = StringUtils2.nullToEmpty(title);
    if (!CollectionUtils.isEmpty(optionInfos)) {
      MessageProto.EvaluationContent.EvaluationOption[] optionArr = new MessageProto.EvaluationContent.EvaluationOption[optionInfos.size()];
      // Each option keeps its list index as its array index, so order is preserved.
      for (int i = 0; i < optionInfos.size(); i++) {
        EvaluationOptionInfo optionInfo = optionInfos.get(i);
        if (optionInfo == null) {
          continue;
        }

        MessageProto.EvaluationContent.EvaluationOption option = new MessageProto.EvaluationContent.EvaluationOption();
        option.score = optionInfo.score;
        option.text = optionInfo.text;
        option.id = optionInfo.getId();
        option.weight = optionInfo.weight;
        option.count = optionInfo.getCount();
        // extra is normalized to "" while text is copied as given.
        option.extra = StringUtils2.nullToEmpty(optionInfo.extra);

        if (!CollectionUtils.isEmpty(optionInfo.getTags())) {
          MessageProto.EvaluationContent.EvaluationTag[] tagArr = new MessageProto.EvaluationContent.EvaluationTag[optionInfo.getTags().size()];
          for (int j = 0; j < optionInfo.getTags().size(); j++) {
            EvaluationTagInfo tagInfo = optionInfo.getTags().get(j);
            if (tagInfo == null) {
              continue;
            }

            MessageProto.EvaluationContent.EvaluationTag tag = new MessageProto.EvaluationContent.EvaluationTag();
            tag.id = tagInfo.getId();
            tag.name = tagInfo.getName();
            tagArr[j] = tag;
          }
          option.tags = tagArr;
        }
        optionArr[i] = option;
      }
      content.options = optionArr;
    }
    return content;
  }

  /**
   * @param title             评价标题
   * @param evaluationOptions 评价选项
   */
  public EvaluationMessage(int conversationType, String target, String title, List<EvaluationOptionInfo> evaluationOptions) {
    super(conversationType, target);

    setMsgType(501);

    this.mTitle = title;
    this.mEvaluationOptionList = evaluationOptions;
    // Built from the target argument, so a numeric conversation target ends up in content.id.
    this.mContent = buildContent(target, title, evaluationOptions);

    setContentBytes(MessageNano.toByteArray(mContent));
  }
}

/*
 * Declares only nested enums and a few int constants, for use by other code: there are no methods,
 * so nothing runs here and no call order applies. Each nested enum is implicitly static, so a
 * constant is reached as CommonDefine.TmWhere.emCarry without an instance. The int fields at the
 * end are final but not static, so they can only be read through a CommonDefine object. Every enum
 * constant gets its ordinal from its position, counting from 0. Anything that stores ordinal()
 * values or indexes values() therefore depends on the declaration order kept here.
 */
package com.melbelix.game;

/**
 * Final, so it cannot be subclassed; with no declared constructor the compiler supplies a public
 * no-argument one, which is how the instance int fields at the end get read.
 */
public final class  CommonDefine
{
/**
 * This enum has no access modifier, like EquipArmor, EquipProType, ShowSkyFlag, the mouse and
 * shift-key enums, TmBlockInfo, TmEffectType and TmProcessFuncID, so it is visible only inside
 * com.melbelix.game.
 */
enum ELoginType
{
	/**
	 * emLoginType_Client has ordinal 0 and emLoginType_Global ordinal 1; values() returns them in
	 * that order.
	 */
	emLoginType_Client,
	/**
	 * The comma after the last constant is legal Java and adds nothing; most enums below end the
	 * same way.
	 */
	emLoginType_Global,
}

/**
 * Ordinals 0 to 2 in declaration order, so emClothArmor is 2; reordering these lines changes every
 * ordinal that follows.
 */
enum EquipArmor//装备防具类型
{
	emWeightArmor,                             //重甲
	emLightArmor,                              //轻甲
	emClothArmor,                              //布甲
}

/**
 * Eleven constants, TYPE_NONE at ordinal 0 to TYPE_MAXMP at 10; they belong to this enum and are
 * separate from the int fields TYPE_OBJ and so on at the end of the class.
 */
enum EquipProType//装备属性类型
{
	/**
	 * Ordinal 0, so EquipProType.values()[0] yields this constant; an index below 0 or above 10
	 * throws ArrayIndexOutOfBoundsException.
	 */
	TYPE_NONE,
	TYPE_PATTACKLOW,
	TYPE_PATTACKHIGH,
	TYPE_MATTACKLOW,
	TYPE_MATTACKHIGH,
	TYPE_DEATHRATE,
	TYPE_DEATHVALUE,
	TYPE_PDEFENCE,
	TYPE_MDEFENCE,
	TYPE_MAXHP,
	TYPE_MAXMP,
}

/**
 * Public, so code outside the package can name CommonDefine.HEAD_INFO_ID; it holds 30 constants
 * with ordinals 0 to 29.
 */
public enum HEAD_INFO_ID
{
	/**
	 * The invalid entry takes ordinal 0, so an ordinal left at the int default of 0 maps back here
	 * rather than to emHeadInfo_Name at 1.
	 */
	emHeadInfo_InvalidID,
	emHeadInfo_Name,	//名字(前景文字)
	emHeadInfo_OwnerName,	//角色名字(前景文字)
	emHeadInfo_OwnerName_Sep,	//角色名字的分割符号
	emHeadInfo_Title,	//-称号(前景文字)
	emHeadInfo_Camp,	//阵营-动画？
	emHeadInfo_GM,	//GM标记
	emHeadInfo_Task,	//任务标记-动画
	emHeadInfo_Task_Icon,	//任务标记-图标
	emHeadInfo_Team,	//组队队长、队员-动画
	emHeadInfo_Team_Captain,	//组队自己是队长
	emHeadInfo_Team_Recruit,	//自己有组队报名
	emHeadInfo_Trade,	//交易-动画
	emHeadInfo_Trade_Invite,	//交易邀请
	emHeadInfo_SighTip,	  //红名-图标，暂定在这里“PLAYER\\GAME\\Other\\Sign_tip.PNG”
	emHeadInfo_Stall,	//摊位-动画
	emHeadInfo_Stall_Sale,	//摊位出售的不是道具类
	emHeadInfo_AutoPlay,
	emHeadInfo_AutoPlay_Icon,
	emHeadInfo_AutoPlay_Text,
	emHeadInfo_Family_Name,  //家族名称
	emHeadInfo_Corps_Name,	//军团名称
	emHeadInfo_CorpsUnion_Name,	//势力名称
	emHeadInfo_Nation_Name,	//国家名称
	emHeadInfo_Nation_Official_Nation,	//国家职位-动画
	emHeadInfo_Nation_Official,	//国家职位-图标
	emHeadInfo_Nation_Official_Text,	//国家职位-名称
	emHeadInfo_Nation_Official_Nation_Text,	//国家名称
	emHeadInfo_Member_Flag,	//家族军团职位-图标
	/**
	 * Ordinal 29 with no trailing comma, which is also legal; appending a constant means adding a
	 * comma here first.
	 */
	emHeadInfo_stone_icon	//灵玉印
}

/**
 * emShowSky_Not is 0 and emShowSky_Fly is 3; any comparison with compareTo or by ordinal relies on
 * this order.
 */
enum ShowSkyFlag
{
	emShowSky_Not,                //隐藏状态
	emShowSky_Down,               //降低高度
	emShowSky_Up,                 //恢复高度
	emShowSky_Fly,                //升高到天上
}

enum TMouseButton
{
	mbLeft,
	mbRight,
	mbMiddle
}

/**
 * Each shifted constant sits one ordinal above its TMouseButton match, because mbNoneShift takes
 * 0: mbLeft is 0 but mbLeftShift is 1, and mbMiddle is 2 but mbMiddleShift is 3.
 */
enum TMouseShiftButton
{
	mbNoneShift,
	mbLeftShift,
	mbRightShift,
	mbMiddleShift
}

/**
 * kbShift 0, kbControl 1, kbAlt 2; this is a separate type from both mouse enums, so none of their
 * constants compare equal to these.
 */
enum TShiftKey
{
  	kbShift,
  	kbControl,
  	kbAlt
}

/**
 * 34 constants, emActionNull at ordinal 0 to emActionOnVipYuanbaoSale at 33.
 */
public enum TmActionIndex
{
	emActionNull,               //空动作待机
	emActionStand,              //待机
	emActionAttackStand,        //攻击待机
	emActionAttack,             //攻击
	emActionWalk,               //走
	emActionRun,                //跑
	emActionJump,               //跳跃
	emActionJumpCycling,        //跳跃循环
	emActionJumpLanding,        //着地
	emActionFloat,              //漂浮
	emActionSit,                //坐到地上
	emActionSitCycling,         //坐在地上
	emActionSitStand,           //站起来
	emActionDamaged,            //受伤
	emActionDie,                //死亡
	emActionRelive,
	emActionLieFallowBody,
	emActionLieFallowHead,
	emActionPick,               //摘取
	emActionPickCycling,
	emActionPickStand,
	emActionPickUp,
	emActionBluster,
	emActionMagic01,
	emActionRush,	            //冲刺
	emActionRest,				
	emActionOnSale,				//刀剑神魔诛仙参商
	emActionOnRide,				//刀剑神魔
	emActionOffRide,			//刀剑神魔
	emActionDeathHit,			//天怒、横扫诛仙参商
	emActionByDeathHit,			//刀剑神魔诛仙参商
	emActionOnYuanbaoSale,
	emActionOnVipSale,
	emActionOnVipYuanbaoSale,
}

/**
 * emSward 0, emBridge 1, emSnow 2, emWater 3.
 */
public enum TmAreaType
{
	emSward,
	emBridge,
	emSnow,
	emWater,
}

/**
 * The whole enum sits on one line, and the semicolon after its brace is an empty member
 * declaration that Java ignores. It holds nine constants, emMaxMapGridCount at 0 to
 * emNationProtectArea at 8.
 */
enum TmBlockInfo{ emMaxMapGridCount,emNotNpcArea,emAbsolutSafeArea,emSafeArea,emStaticBlock,emCanUseTeleitem,emStallArea,emPKArena,emNationProtectArea};

/**
 * The order here is friendly, hostile, neutral, while TmRelationToNPC runs friend, neutral, enemy.
 * So emCamp_Hostile is 1 but emRelation_EnemyToNPC is 2, and the two cannot be converted by
 * ordinal.
 */
public enum TmCamp
{
	emCamp_Friendly,
	emCamp_Hostile,
	emCamp_Neutral,
}

public enum TmCommentType
{
	emCommentFavor,
	emCommentBad,
}

/**
 * 37 constants, csNone at ordinal 0 to csStoreNeatenLock at 36; inserting one before the end
 * shifts every later ordinal.
 */
public enum TmCursor
{
	csNone,
	csMove,
	csPick,
	csTalk,
	csAttack,
	csCheckUp,
	csRepair,
	csNoTeam,
	csTeam,
	csNoTrade,
	csTrade,
	csNoFriend,
	csFriend,
	csNoBlack,
	csBlack,
	csSplit,
	csNoFollow,
	csFollow,
	csNoObserver,
	csObserver,
	csSale,
	csBuyBack,
	csMapMark,//地图标记时使用的游标
	csAutoRun,//路径寻找时使用的游标
	csAddMagic,//法宝镶嵌
	csDecomposeEquip,
	csNormalBind,
	csRenewalsBaggage,
	csToStarStone,
	csMagicWeaponRecast,
	csGiftBagKey,
	csRenewalsFashion,
	csChangeRune,
	csFriendMove,
	csBagNeatenLock,  //灵犀锚定
	csQuitSpirit,
	csStoreNeatenLock,
}

//联合查询，名刀值，江湖贡献与剑侠情缘儿的时间关系
public  enum  TmDiploidTimeList
{
	/**
	 * emNUllDiploidTime is ordinal 0 and emHelpDiploidTime is 5. valueOf needs the exact spelling,
	 * and any other string throws IllegalArgumentException.
	 */
	emNUllDiploidTime,
	emObtainDiploidTime,//??时间
	emFreezeDiploidTime,
	emUnFreezeDiploidTime,
	emQueryDiploidTime,
	emHelpDiploidTime
}

enum TmEffectType
{
	emEffect_Type_Equip_Level,
	emEffect_Type_Equip_Jewel,
	emEffect_Type_Equip_Rune
}

/**
 * Another one-line enum, with emFlag_ActionEnd 0, emFlag_EffectEnd 1 and emFlag_TimeOut 2; the
 * trailing semicolon is again an empty declaration.
 */
public  enum  TmFadeStopFlag { emFlag_ActionEnd, emFlag_EffectEnd, emFlag_TimeOut };

/**
 * 20 constants, emFunExpense_Null at ordinal 0 to emFunExpense_ComposeSpirit at 19.
 */
public enum TmFuncExpense
{
	emFunExpense_Null,						//空
	emFunExpense_Item,							//消耗物品
	emFunExpense_EquipGetStar,					//灵光贯星
	emFunExpense_JewelCompose,					//宝石合成
	emFunExpense_EquipAttackChange,		        //更改武器种类
	emFunExpense_RuneCompose,					//符石合成  
	emFunExpense_MWCleanPoint,					//法宝洗点
	emFunExpense_EquipStamp,					//装备镌刻
	emFunExpense_JewelCarve,					//宝石雕刀
	emFunExpense_EquipDefenceChange,			//装备防御类型转换
	emFunExpense_EquipRemoveJewel,				//灭妖宝石
	emFunExpense_EquipReStudy,					//重新学习清凌咒
	emFunExpense_EquipOpenSlot,					//装备开槽
	emFunExpense_EquipLocked,					//装备锁定
	emFunExpense_MWAttReJudge,				    //法宝属性重算
	emFunExpense_EquipResistUpgrade,			//装备五行属性转换
	emFunExpense_EquipAttUpgrade,				//天女散花装备转换
	emFunExpense_MagicEquipLocked,				//法宝锁定清除
	emFunExpense_CastSpirit,					//元神铸造
	emFunExpense_ComposeSpirit,					//合成元神
}

/**
 * 133 constants, emFuncID_Invalid at ordinal 0 to emFuncID_OffLineEXp at 132. emFuncID_ShortCut1
 * to ShortCut10 hold 1 to 10, and ShortCutF1 to F8 hold 11 to 18, so ShortCutF3 is 13.
 */
public enum TmFuncID
{
	emFuncID_Invalid,               //无效的ID
	emFuncID_ShortCut1,             //快捷栏功能开始
	emFuncID_ShortCut2,
	emFuncID_ShortCut3,
	emFuncID_ShortCut4,
	emFuncID_ShortCut5,
	emFuncID_ShortCut6,             //快捷栏功能结束
	emFuncID_ShortCut7,
	emFuncID_ShortCut8,
	emFuncID_ShortCut9,
	emFuncID_ShortCut10,
	emFuncID_ShortCutF1,            //F1快捷条
	emFuncID_ShortCutF2,
	emFuncID_ShortCutF3,
	emFuncID_ShortCutF4,
	emFuncID_ShortCutF5,
	emFuncID_ShortCutF6,
	emFuncID_ShortCutF7,
	emFuncID_ShortCutF8,
	/**
	 * Ordinal 19. This and emFuncID_HideMpcAlways at 20 sit between F8 at 18 and
	 * emFuncID_ShortCutF11 at 21, so F11 and F12 are not contiguous with F1 to F8.
	 */
	emFuncID_HideMpc,               //隐形天翔功能开始
	emFuncID_HideMpcAlways,         //永久隐身
	emFuncID_ShortCutF11,           //f11 f12快捷栏
	emFuncID_ShortCutF12,           //隐身天翔
	emFuncID_ShowPackage,
	emFuncID_ShowCharacter,
	emFuncID_ShowTeam,
	emFuncID_ShowFriend,
	emFuncID_ShortCutFollow,        //追随
	emFuncID_ShowSkillTree,         //使用的Skill_ShortCut
	emFuncID_ShortCutObserver,      //观察
	emFuncID_ShowTask,
	emFuncID_ShowWorldMap,          //使用的m_MapImpact
	emFuncID_ShowEquipProduce,      //使用的Skill_ShortCut
	emFuncID_ShortCutRide,          //骑乘
	emFuncID_ShortCutTrade,         //强制交易
	emFuncID_ShowAchieve,
	emFuncID_ShortCutTeam,          //强制组队
	emFuncID_ChangePKState,         //切换PK状态
	emFuncID_AddFriend,             //添加好友
	emFuncID_ViewRank,              //查看排行榜
	emFuncID_ShowMagicWeapon,       //使用的Skill_ShortCut
	emFuncID_LifeSkill,             //生活技能
	emFuncID_RegionMap,             //区域图
	emFuncID_AutoSelectTarget,      //自动选择目标
	emFuncID_CommentSystem,         //评价系统
	emFuncID_GM,                    //GM菜单
	emFuncID_Society,               //星团
	emFuncID_RMBShop,               //商城
	emFuncID_AutoSearchPath,        //自动寻路
	emFuncID_ReadXiYouGuide,        //阅读仙友志向导
	emFuncID_AutoAddPoint,          //自动分配潜能点
	emFuncID_SeeNewItem,            //查看请新手物品
	emFuncID_ChangeEquip,           //更换装备指导
	emFuncID_AutoPlay,              //替身娃娃
	emFuncID_EquipUpgrade,          //修炼丹药
	emFuncID_EatEquipment,          //吃垃圾
	emFuncID_ShowPhysicPro,         //选择物攻职业
	emFuncID_SelProPhysic,          //选择物攻职业
	emFuncID_ProPhysic,
	emFuncID_ShowClothPro,
	emFuncID_SelProCloth,
	emFuncID_SelClothMaterial,
	emFuncID_ProCloth,
	emFuncID_WeaponPro,
	emFuncID_SelProWeapon,
	emFuncID_SelWeaponMaterial,
	emFuncID_ProWeapon,
	emFuncID_ShowOpenSlot,
	emFuncID_OpenSlotGuide,
	emFuncID_ShowMagicGourd,
	emFuncID_ShowInsertJewel,
	emFuncID_InsertJewelEquip,
	emFuncID_InsertJewel,
	emFuncID_HorseRidingGuide,
	emFuncID_HorseRiding,
	emFuncID_AddPointGuid,
	emFuncID_ManualAddPoint,
	emFuncID_StudySkill,
	emFuncID_ConfirmStudySkill,
	emFuncID_SkillToShortCut,
	emFuncID_ItemToPacket,
	emFuncID_FirstShowTask,
	emFuncID_TaskStorage,
	emFuncID_TaskMultiCond,
	emFuncID_ItemCard,
	emFuncID_CollectItemCard,
	emFuncID_ShowWizard,
	emFuncID_ShowWizardTab,
	emFuncID_WizardIntroduce,
	emFuncID_MagicSkillHotKey0,
	emFuncID_MagicSkillHotKey1,
	emFuncID_MagicSkillHotKey2,
	emFuncID_MagicSkillHotKey3,
	emFuncID_MagicSkillHotKey4,
	emFuncID_ObtainTaskItem,
	emFuncID_ShowTaskPackage,
	emFuncID_ShowAcceptTask,
	emFuncID_ShowAcceptTask2,
	emFuncID_ObtainGiftItem,
	emFuncID_UseGiftItme,
	emFuncID_ObtainPackItem,
	emFuncID_UsePackItem,
	emFuncID_MWJudge,
	emFuncID_FilterMPC,
	emFuncID_ShowSociety,
	emFuncID_JoinNation,
	emFuncID_NationPower,
	emFuncID_Security,
	emFuncID_StoreSecurity,
	emFuncID_WealthProtectLock,
	emFuncID_WealthProtectUnlock,
	emFuncID_QuickLeaveTeam,
	emFuncID_ResetAllUIPos,
	emFuncID_HideAllUI,
	emFuncID_SelectSpc,
	emFuncID_SelectTeammate1,
	emFuncID_SelectTeammate2,
	emFuncID_SelectTeammate3,
	emFuncID_SelectTeammate4,
	emFuncID_SelectTeammate5,
	emFuncID_ShowEmotePanel,
	emFuncID_FriendMessage,
	emFuncID_MinimizeToTray,
	emFuncID_FullScreen,
	emFuncID_XyHelp,//香邮志
	emFuncID_ExtendSkill1,//四种术
	emFuncID_ExtendSkill2,
	emFuncID_ExtendSkill3,
	emFuncID_ExtendSkill4,
	emFuncID_HideMpcAlwaysByCamp32,//按镇永久隐身
	emFuncID_TeacherStudent,//师徒数据
	emFuncID_QuitRepetion,//快速退出副本(江湖秘境)
	/**
	 * Ordinal 132; appending after this line is the only way to add a constant without shifting an
	 * existing ordinal.
	 */
	emFuncID_OffLineEXp,//离线经验
	//注意后台QuickCut服务器表格对应的ClientFunctionList.txt文件
}

/**
 * 21 constants, emHeadLine_Init at 0 to emHeadLIne_Stone at 20, whose mixed case must be written
 * exactly as it stands.
 */
public enum TmHeadLineID
{
	emHeadLine_Init,
	emHeadLine_Title,
	emHeadLine_Caption,
	emHeadLine_Family,
	emHeadLine_Family_NPC,
	emHeadLine_Corps,
	emHeadLine_Corps_NPC,
	emHeadLine_CorpsUnion,
	emHeadLine_Nation,
	emHeadLine_Task,
	emHeadLine_Sale,
	emHeadLine_Debug,
	emHeadLine_AutoPlay,
	emHeadLine_Official,
	emHeadLine_Team_1,
	emHeadLine_Team_2,
	emHeadLine_Stall,
	emHeadLine_GM,
	emHeadLine_Sign,
	emHeadLine_Marriage_NPC,
	emHeadLIne_Stone,
}

/**
 * Three constants at ordinals 0 to 2; no path string is attached to them in this class.
 */
public enum TmImgPathID
{
	emImgPath_SignTip,
	emImgPath_NPCTaskIcon,
	emImgPath_TreeViewIcon,
}

public enum TmLayer
{
	emFace ,
	emGame,
}

public enum TmLiHuaType
{
	emFireworks_UseType_All, 
	emFireworks_UseType_Random,
}

/**
 * 47 constants, emMenuItem_Cancel at ordinal 0 to emMenuItem_Battle_Kick at 46.
 */
public enum TmMenuItem
{
	emMenuItem_Cancel,
	emMenuItem_CreateTeam,
	emMenuItem_TeamApply,
	emMenuItem_TeamRecruit,
	emMenuItem_TeamFollow,
	emMenuItem_CancelTeamFollow,
	emMenuItem_TeamDismiss,
	emMenuItem_LeaveTeam,
	emMenuItem_TeamInvite,
	emMenuItem_ApplyJoinInTeam,
	emMenuItem_Follow,
	emMenuItem_Trade,
	emMenuItem_SendMsg,
	emMenuItem_ShowEquipment,
	emMenuItem_AddFriend,
	emMenuItem_CopyName,
	emMenuItem_AddBlack,
	emMenuItem_ChangeDistribute,
	emMenuItem_ChangeCaption,
	emMenuItem_TeamKickoff,
	emMenuItem_Family_Invite,             //家族邀请
	emMenuItem_Family_Apply,           //申请加入家族
	emMenuItem_Family_Post,            //任免职位
	emMenuItem_Family_ChangeLead,      //家长变更
	emMenuItem_Family_Kick,            //清出家族
	emMenuItem_Corps_Invite,           //邀请加入军团
	emMenuItem_Corps_Apply,            //申请加入军团
	emMenuItem_Corps_Post,             //任免军团任务
	emMenuItem_Corps_ChangeLead,       //长官变更
	emMenuItem_Corps_Kick,             //清出军团
	emMenuItem_Corps_ChangeTitle,      //修改称号
	emMenuItem_Corps_FamilyInfo,       //家族信息
	emMenuItem_Distribute_Random,           //拾取方式改为随机
	emMenuItem_Distribute_Alterntion,       //拾取方式改为轮流
	emMenuItem_Distribute_Probability,      //拾取方式改为概率
	emMenuItem_LockEnemy,                   //锁定仇人
	emMenuItem_UnLockEnemy,                 //解锁仇人
	emMenuItem_DeleteEnemy,                 //删除仇人
	emMenuItem_MoveEnemyToBlack,                 //移入黑名单
	emMenuItem_SendEnemyChat,                 //对仇人密聊
	emMenuItem_CorpsUnion_Invite,                  //邀请加入势力（军团联盟）
	emMenuItem_CorpsUnion_Apply,                   //申请加入势力（军团联盟）
	emMenuItem_CorpsUnion_Kick,                    //踢出势力（军团联盟）
	emMenuItem_Judge_System,                      //系统权限
	emMenuItem_Chat_Report,                      //是否举报
	emMenuItem_BaiShi,                           //拜师报名
	emMenuItem_Battle_Kick,						//踢出战场
}

/**
 * Nine constants, emMenu_Spc at 0 to emMenu_CorpsUnion at 8.
 */
public enum TmMenuType
{
	emMenu_Spc,
	emMenu_Mpc,
	emMenu_Team,
	emMenu_Chat,
	emMenu_Family,
	emMenu_CorpsMember,
	emMenu_CorpsFamily,
	emMenu_Enemy,
	emMenu_CorpsUnion,
}

/**
 * emUnbindMoney 0, emBindMoney 1, emYuanbao 2, emBindYuanbao 3.
 */
public enum TmMoneyType
{
	emUnbindMoney,
	emBindMoney,
	emYuanbao,
	emBindYuanbao,
}

/**
 * 14 constants, emNpcEvent_None at 0 to emNpcEvent_Marry_Equip_Effect at 13.
 */
public enum TmNpcEventType
{
	emNpcEvent_None,
	emNpcEvent_Create,
	emNpcEvent_Die,
	emNpcEvent_Destroy,
	emNpcEvent_Transform,
	emNpcEvent_Skill_Launch,
	emNpcEvent_Skill_Shoot,
	emNpcEvent_Buff_Remove,
	emNpcEvent_Fabo_Launch,
	emNpcEvent_EquipEffect,
	emNpcEvent_TitleEffect,
	emNpcEvent_Relive,
	emNpcEvent_OnRide_Fly,
	emNpcEvent_Marry_Equip_Effect,        //结婚戒指特效
}

public enum TmNpcSpeakCondType
{
	emNpcSpeak_Null,
	emNpcSpeak_Title,
	emNpcSpeak_Equip,
	emNpcSpeak_Buff,
	emNpcSpeak_Official,
	emNpcSpeak_Ride,
	emNpcSpeak_EquipStarLevel,
	emNpcSpeak_King,
	emNpcSpeak_CampKing,
}

/**
 * 14 constants, emNpcTypeNull at 0 to emNpcTypeGhost at 13.
 */
public enum TmNpcType
{
	emNpcTypeNull,                //非npc
	emNpcTypeFuncNpc,             //功能NPC，5个
	emNpcTypeTaskNpc,             //任务NPC
	emNpcTypeCollectNpc,          //采集物类型
	emNpcTypeBox,                 //宝箱
	emNpcTypeRedStone,            //杀手红名
	emNpcTypeMultiBlock,          //地图上一格对应多个块的类型.
	emNpcTypeHierogram,           //玩家文字径框，鼠标经过双击可输入文字
	emNpcTypeMagicWeapon,         //法宝。
	emNpcTypeTeleport,            //传送阵。
	emNpcTypeBossOgre,
	emNpcTypeTaskOgre,
	emNpcTypeVIPOgre,
	emNpcTypeGhost,
}

/**
 * Four constants at ordinals 0 to 3. Despite the shared FuncID wording this is a different type
 * from TmFuncID, so no constant of one ever equals one of the other.
 */
enum TmProcessFuncID
{
	emFuncIDUseTaskItem,
	emFuncIDUseMineMap,
	emFuncIDUseOgreCard,
	emFuncIDUseRide
}

/**
 * Ten constants, emProduceWeapon at 0 to emProduceSash at 9.
 */
public enum TmProduceType
{
	emProduceWeapon,
	emProduceArmet,
	emProduceClothes,
	emProduceShoe,
	emProduceCuff,
	emProduceRing,
	emProduceNeckLace,
	emProduceAmulet,
	emProduceCloak,
	emProduceSash,
}

public enum TmRelationToNPC
{
	emRelation_FriendToNPC,    //对NPC友善处于友好阵营的人
	emRelation_NeutralToNPC,   //对NPC中立处于中立阵营的人
	emRelation_EnemyToNPC,     //对NPC仇恨处于敌对阵营的人
}

public enum TmRideType
{
	/**
	 * emNoRide 0, emNormalRide 1, emFlyRide 2, emOther 3; a type inserted before emOther would
	 * move it to 4.
	 */
	emNoRide,
	emNormalRide,
	emFlyRide,
	emOther,
	//添加其他的骑乘类型
}

/**
 * 93 constants, emServiceNull at ordinal 0 to emServiceSuperEquipChange at 92.
 */
public enum TmServiceID
{
	emServiceNull,
	emServiceTask,                 //任务
	emServiceEquipUpgrade,         //装备转换，物变银，白变绿
	emServiceStage,                //寄售
	emServiceStorage,              //仓库
	emServiceStudySkill,           //学技能
	emServiceSale,                 //NPC出售
	emServiceEquipBind,				//装备绑定 需要出售功能寄售功能打开时才有此服务
	emServiceWelfare,              //福利
	emServiceSetTown,
	emServiceTaskStorage,
	emServiceDoubleExp,
	emServiceTalk,
	emServiceMail,
	emServiceChat,
	emServiceResetPoint,
	emServiceFamily,
	emServiceCorps,
	emServicePropertyChange,       //属性翻转
	emServiceJudge,                //评价
	emServiceExchange,             //职业转换
	emServiceHonorChange,          //荣誉转换
	emServiceProUpgrade,
	emServiceDefUpgrade,
	emServiceAttUpgrade,
	emServiceFirstJudge,             //一级鉴定
	emServiceSecondJudge,            //二级鉴定
	emServiceDefChange,              //防御转换
	emServiceAttChange,              //攻击转换
	emServiceBattle,                 //战场服务
	emServiceMWSkillJudge,         //法宝技能鉴定
	emServiceMWAttJudge,            //法宝属性鉴定
	emServiceLifeSkillPromote,      //生活技能提升
	emServiceLifeSkillStudy,        //生活技能学习
	emServiceLifeSkillGiveUp,       //放弃生活技能
	emServiceLifeSkillAccidence,    //生活技能入门
	emServiceLifeSkill,              //双击生活技能
	emServiceFamilyWar,            // 家族战
	emServiceCorpsWar,             // 军团战
	emServiceFamilyActivity,       // 家族宴会，打宝
	emServiceEquipExchange,        // 三星一星转化
	emServiceNpcActivity,          // 节日活动
	emServiceFamilyExchange,        // 家族兑换，仅限家长
	emServiceCorpsExchange,	 // 军团兑换，仅限长官
	emServiceMWAttReJudge,          //法宝属性重新鉴定
	emServiceMWCleanPoint,          //法宝加减点
	emServiceCorpsUnion,
	emServiceNation,            //国家服务脚本
	emServiceCamp,
	emServiceGetYuanBao,
	emServiceChairManTask,
	emServiceMarriage,
	emServicePopularizeSys,      //推广系统
	emServiceHallLeader,         //殿堂队长
	emServiceEquipChangePro,		//职业转换
	emServiceFamilyArea,
	emServicePedalTransfer,
	emServiceEquipGetStar,
	emServiceEquipStamp,
	emServiceCampWar,
	emServiceCampWarAssign,
	emServiceCampWarAward,
	emServiceUpgradeEquip,
	emServiceCampWarTeleport,
	emServiceCampWarBuff,
	emServiceHonorExchangeToken,		//VIP荣誉交易
	emServiceFBFun,				//副本功能
	emServiceFangCunStudySkill,         //防村专用
	emServiceTaxSetting,              //国库设置
	emServiceTaxExplain,              //税收说明
	emServiceTaxIncome,              //税收收入  
	emServiceChangeCamp,          //阵营更换
	emServiceCampWeak,				//阵营弱势
	emServiceMoneyTreeRank,
	emServiceHandInItem,
	emServiceMoneyTreeInfo,
	emServiceCoruncopia,
	emServiceDaTaoShaNote,			//大逃杀记录器
	emServiceDaTaoShaExchange,      //大逃杀交换员
	emServiceMWDeCompose,			//法宝分解
	emServiceMWImpress,				//法宝模意
	emServiceMWUpgradColor,			//法宝提色
	emServiceMWUpgrad,				//法宝升级
	emServiceMWQiLingCompose,		//灵光合成
	emServiceDaTaoShaStage,			//大逃杀寄卖员
	emServiceMapIntroduce,			//地图介绍
	emServiceWeiMingGeNote,//威名阁记录
	emServiceFriendSworn,//结拜我
	emServiceLingYunDuNote,//凌云渡记录
	emServiceFriendSwornNote,//结拜我记录
	emServiceSuperEquipNote,//超级装备交换
	emServiceSuperEquipExchange,//超级装备交换
	emServiceSuperEquipChange,//超级装备转化
}

/**
 * emAnyGender 0, emMale 1, emFemale 2.
 */
public enum TmSexRequire
{
	emAnyGender,
	emMale,
	emFemale
}

/**
 * emStateInsert 0 to emStateStop 4.
 */
public enum TmStateType
{
	emStateInsert,
	emStateRemove,
	emStateRefresh,
	emStateStart,
	emStateStop
}

/**
 * Ten constants, emTaskID_FirstTask 0 to emTaskID_HorseRiding 9.
 */
public enum TmTaskID
{
	emTaskID_FirstTask,  // 通天绝学
	emTaskID_ChangeEquip,  // 锦绣更衣 
	emTaskID_PhysicPro,  // 马革裹尸 
	emTaskID_ClothPro,  // 刀枪不入 
	emTaskID_WeaponPro,  // 神兵利器 
	emTaskID_EquipUpgrade,  // 修炼灵药
	emTaskID_EatEquip,  // 造化神通
	emTaskID_OpenSlot,  // 拓开经纶 
	emTaskID_InsertJewel,  // 聚灵铸宝 
	emTaskID_HorseRiding,  // 策马奔腾
}

public enum TmTransformType
{
	emTransform_None,
	emTransform_Buff,
	emTransform_Equip,
	emTransform_FBNpc,
	emTransform_Skill,
}

/**
 * Eight constants, em_UiEvent_None 0 to em_UiEvent_Key_Press 7.
 */
public enum TmUiEventIndex
{
	em_UiEvent_None,
	em_UiEvent_Mouse_Down,
	em_UiEvent_Mouse_Move,
	em_UiEvent_Mouse_Up,
	em_UiEvent_Open,
	em_UiEvent_Close,
	em_UiEvent_Key_Down,
	em_UiEvent_Key_Press,
}

/**
 * 23 constants, emTeleSymBol at 0 to emItemEquipChange at 22. Unlike most enums here there is no
 * none entry, so ordinal 0 is a real item.
 */
public enum TmUnlockItem
{
	emTeleSymBol,              //传送符
	emItemInsertRune,		  //镶嵌符石
	emItemInsertJewel,		  //镶嵌至尊宝石
	emItemOpenSlot,			  //装备开槽
	emItemMaterialCompose,	//材料合成
	emItemAddSlot,				  //装备加槽
	emItemJewelCompose,		  //宝石合成
	emItemRemoveJewel,		  //去除至尊宝石
	emItemProtectEquip,		  //保护装备
	emItemAuenticateEquip,	//认证装备
	emItemAlchemyContainer,	//炼金术材料容器
	emItemLifeSkillResearch, //生活技能研习
	emItemEqipAttChange,	  //装备剧变
	emItemEquipPropertyUpg,  //装备基础进化
	emItemTaskAward,		  //任务奖励
	emItemDecomposeEquip,	//装备分解
	emItemEquipProChange,	//职业转化
	emItemEquipGetStar,		//灵光贯星
	emItemEquipStamp,			//装备镌刻
	emItemEquipUpgrade,      //装备转化
	emItemCastSpirit,			//铸造灵符
	emItemComposeSpirit,		//合成灵符
	emItemEquipChange,		//装备转换
}

/**
 * The three names without a 2, emVisible 0, emTranslucent 5 and emInvisible 6, are interleaved
 * with the six 2-names. Neither group therefore fills a contiguous ordinal range.
 */
public enum TmVisibleType
{
	emVisible,
	emInvisible2Visible,   //从透明到可见
	emVisible2Invisible,   //从可见到透明
	emTranslucent2Visible,   //从半透明到可见
	emTranslucent2Invisible,   //从半透明到透明
	emTranslucent,         //半透明
	emInvisible,           //透明
	emVisible2Translucent, //从可见态到半透明
	emInvisible2Translucent, //从透明到半透明
}

/**
 * 14 constants, emNULL at ordinal 0 to emAttResAll at 13.
 */
public enum TmWhatEquipInfoText
{
	emNULL,
	emSelfProperty,           //基础属性
	emAttType,                //攻击类型
	emAttValueLvl,            //攻击力，弹性
	emDefType,                //防御类型
	emDefValueLvl,            //防御力，弹性
	emReslvl,                 //双抗
	emResPictrue,             //五抗
	emSlotInfo,
	emUpSuitInfo,
	emStampSuitInfo,
	emResTotal,
	emMagicLevel,
	emAttResAll,
}

/**
 * 85 constants: emNull is 0, emMap 1, emEquip 2 and emCarry 3, up to emEquipPropertyChange at 84.
 */
public enum TmWhere
{
	emNull,
	emMap,
	emEquip,                             // 装备-              
	emCarry,                             // 背包               
	emQuick,                             // 快捷栏             
	emTrade,                             // 交易               
	emStore,                             // 仓库               
	emMyStall,                           // 自己摆摊           
	emUpgrade,                           // 道具升级，制造装备，灵石合成        
	emSkill,                             // 技能               
	emMail,                              // 邮寄               
	emInsertRune,                        // 符石               
	emYuanEgg,                           // 元蛋？             
	emJewel,                             // 宝石               
	emMaterial,                          // 材料               
	emTaskCarry,                         // 任务栏
	emMyViewStall,                       // 查看自己摊位
	emChat,                              // 查看自己的聊天面板
	emCommon,                            //所有可以在快捷栏和背包资源表格中能看到的道具类物品
	emExchangeQuick,                     // 快速兑换栏 
	emTaskItem,                          // 任务道具（如果emTaskItem与emTaskCarry功能相同，此项可以去掉，保持代码简洁）
	emEquipLocked,                       // 锁定装备
	emEquipUnLocked,                     // 解锁装备 
	emEquipRenewLocked,					 // 装备解封
	emMoney,                             // 货币 
	emProduce,                           // 合成   
	emObserver,                          // 观察   
	emBuyBack,                           // 回购   
	emShop,                              // NPC 商城
	emMaterialComposel,                  // 材料合成
	emOpenSlot,                          // 打开 
	emTaskAward,                         // 任务奖励
	emAddSlot,                           // 加槽
	emRemoveJewel,                       // 去除宝石 
	emAuenticateEquip,                   // 装备认证 
	emRestudyEquip,                      // 重铸装备
	emEqipDefChange,                     // 防具转换 
	emJewelCompose,                      // 合成宝石 
	emJewelRemove,                       // 去除宝石
	emEqipAttChange,					 // 武器转换
	emPackagePlace,                      // 包裹拓展格 
	emLifeSkillStudy,                    // 开启生活技能大类
	emLifeSkillPromote,                  // 帮助提高生活技能 
	emMagicWeapon,                       // 法宝界面       
	emMagicWeaponSkillJudge,             // 法宝技能鉴定   
	emMagicWeaponAttJudge,               // 法宝属性鉴定   
	emAutoPlay,                          //替身娃娃面板
	emRMBShop,                           // 元宝商城
	emDecomposeEquip,                    // 缩小镜
	emAlchemyContainer,                 //炼金术的材料
	emLifeSkillResearch,				  //生活技能研习
	emEquipPropertyUpg,   //装备属性
	emMagicWeaponCleanPoint,//法宝洗点
	emMagicWeaponReAttrJudge,//法宝属性重算
	emCarryExtendGrid,                  // 背包拓展格
	emStoreExtendGrid,                  // 仓库拓展格
	emGmCarry,			  				//Gm背包
	emGmTaskCarry,						//Gm任务包
	emGmPackageExtend,					//Gm拓展背包
	emGmStorage,						//Gm仓库
	emGmStorageExtend,					//Gm拓展仓库
	emGmEquipment,						//Gm装备
	emNormalBind,//绑定
	emEquipProChange,//装备转化职业
	emEquipGetStar,//灵光贯星
	emEquipStamp,//装备镌刻
	emEquipUpgrade,//装备转化
	emHonourChangeToken,//荣誉兑换令牌
	emChangeSkill,		// 天书开启
	emHandInItem,//上交道具
	emJewelCarve,//雕刀宝石
	emRuneCompose,//符石合成
	emCoruncopia,//聚宝盆
	emMagicWeaponBreak,//法宝幻化(破碎)
	emMagicWeaponImpress,//法宝模意
	emMagicWeaponUpgrad,//法宝升级
	emMagicWeaponUpgradColor,//法宝提色
	emMWQiLingCompose,//灵光合成
	emFireworks,//烟火类型
	emCorpsMonster,//找军贡灵兽的放
	emMagicEquipLocked,//锁法宝
	emSpiritMainPage,//查看我的元神界面
	emCastSpirit,//元神铸造
	emComposeSpirit,//合成元神
	emEquipPropertyChange,//装备剧变
}

/**
 * emNationLevel 0, emCampLevel 1, emQiLingLevel 2.
 */
public enum TmWhoseLevel
{
	emNationLevel,
	emCampLevel,
	emQiLingLevel,
}

/**
 * Six constants, emActionIndexStand 0 to emActionIndexRest 5. Their ordinals differ from the
 * similar names in TmActionIndex: emActionIndexRun is 1 but emActionRun is 5, and emActionIndexDie
 * is 4 but emActionDie is 14.
 */
public enum  emActionState{
	  emActionIndexStand,
	  emActionIndexRun,
	  emActionIndexAttack,
	  emActionIndexMagic01,
	  emActionIndexDie,
	  emActionIndexRest
	  }

	/**
	 * Ten gapless int codes, TYPE_OBJ 0 to TYPE_MONEY 9. Being plain ints they are not
	 * range-checked, so a value such as 10 compiles and matches none of them.
	 */
	public final int TYPE_OBJ=0;
	public final int  TYPE_ITM=1;
	public final int  TYPE_NPC=2;
	public final int  TYPE_SMN=3;
	public final int  TYPE_PET=4;
	public final int  TYPE_MPC=5 ;
	public final int  TYPE_SPC=6;
	public final int  TYPE_OGRE=7;
	public final int  TYPE_TRAP=8;
	public final int  TYPE_MONEY=9;

/**
 * Read through an instance like the TYPE_ codes; used as an array length it allows indexes 0 to 5.
 */
public final int NATION_MAX = 6;
}

package cartago;

public class  bridge {
	
	
	
	//  Attributes
	//=======================
	String sPortName = null;
	
	
	public AgentBodyArtifact AgBoArti;
	
	public AgentBody AgBody;
	
	ArtifactOutPort ArtPort;
	
	OpId IdOp;
	
	
    
    

	//=====================================
	//Methods
	//========================================
	
	/**
	 * Creation of AgentAId
	 * @param String name
	 * @param String global_Id 
	 * @param int id 
	 * @param String roll
	 * @param WorkSpaceId
     * @return AgentId
     *
	 */
	public AgentId Agent_Id (String Name, String GId, int Id, String roll, WorkspaceId Wid)
	{
	 return new AgentId(Name, GId, Id, roll, Wid);
   }
	
	
	/**
	 * Creation of an ArtifactId
	 * @param WorkspaceKernel
	 * @param AgentId
	 * @param String name
	 * @param String template
	 * @param String config argument
     * @return ArtifactId
     *
	 */
   public ArtifactId MakeArtifact(WorkspaceKernel WSK, AgentId IdAgent, String Name, String Packedg, String Arg) throws ArtifactAlreadyPresentException, UnknownArtifactTemplateException, ArtifactConfigurationFailedException {
		
		// The single argument string becomes a one-element config array; the three checked
		// exceptions from makeArtifact pass straight to the caller.
		return WSK.makeArtifact(IdAgent, Name, Packedg, new ArtifactConfig(new Object[] { Arg }));
	    }
   
   
   /**
    * 
    * @param String
    * @return String
    */
	public String PortName(String sNamePort) {
		
		// Each call overwrites ArtPort with a new out-port of the given name.
		ArtPort = new ArtifactOutPort(sNamePort);
		sPortName = sNamePort;
		return sPortName;
	}
	
	
   
   
	/**
	 * Remove Artifact
	 * @param ArtifactId
	 */
	public void removeArtifact(ArtifactId Idarti) {
		
		AgBoArti.removeArtifact(Idarti);
		
	}
	
	/**
	 * Is Linked Artifact
	 * @param String
	 * @return boolean
	 */
	public boolean isLinkedArtifact(String sPortName) {
		
		// AgBoArti is a public field assigned from outside; it must be non-null here, as in
		// SetBody and SetupPos, or a NullPointerException follows.
		return AgBoArti.isLinked(sPortName);
	}
	

	
	/**
	 * Link_To Artifact
	 * @param ArtifactId
	 * @param String
	 */
   public void Link_To(ArtifactId IdArtifacts, String sPortName) {
	   this.linkTo(IdArtifacts,sPortName);
   }
  
  
   /**
    * Print the agent body id of the operation
    */
	public void getAlgo(){
		
		// IdOp must be non-null here.
		System.out.println(IdOp.getAgentBodyId());
		
	}
	

    
    // The port name is not used; only the observing radius is set
    public void SetBody(String sPortName){
    	
      // The radius is always 10.0.
      AgBoArti.setObservingRadius(10.0);
    	
    }
	
 public AgentBody AgBodye (AgentId ID1, WorkspaceKernel WsK, ICartagoCallback ICall ){
	  
	  
	  
	  // Each call replaces the stored AgBody, so the field keeps only the latest body.
	  AgBody = new AgentBody(ID1, WsK, ICall);
	  
	  return AgBody;
	   
     }
	
 private void linkTo(ArtifactId idArtifacts, String sPortName) {
	 AgBoArti.linkTo(idArtifacts, sPortName);
	
 }

 public void SetupPos(AbstractWorkspacePoint point, double x, double y){
	 
	 AgBoArti.setupPosition(point, x, y);
 }

}
